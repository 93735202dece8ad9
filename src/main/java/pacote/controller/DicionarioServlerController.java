/*
 * Serves the dictionary listing pages for both GET and POST by choosing a listing from the end of
 * the request URI. Each listing method gets its rows from a new DicionarioBO, stores them on the
 * request under "abreviaturas" and returns the JSP to show. processRequest then forwards to that
 * page, or redirects to index.html when no route matched.
 */
package pacote.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pacote.model.DicionarioBO;

public class DicionarioServlerController extends HttpServlet implements Servlet {

	public DicionarioServlerController() {
		super();
	}

	/**
	 * GET and POST behave the same, since both go straight to processRequest.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		processRequest(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		processRequest(request, response);
	}

	public void processRequest(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		String destino = null;
		// The match is on the end of the path only, because getRequestURI leaves out the query
		// string; "/app/dicionario_listar?x=1" matches, while "/app/dicionario_listarTodos"
		// matches none of the three.
		if (request.getRequestURI().endsWith("/dicionario_listar")) {
			destino = listaDicionario(request, response);
		}
		
		else if (request.getRequestURI().endsWith("/dicionario_listarLocal")) {
			destino = listaDicionarioLocal(request, response);
		}
		else if (request.getRequestURI().endsWith("/dicionario_listarPessoa")) {
			destino = listaDicionarioPessoa(request, response);
		}

		// A null destino means no route matched; the redirect makes the client send a new request,
		// so nothing set on this request would carry over.
		if (destino == null) {
			response.sendRedirect(request.getContextPath() + "/index.html");
		} else {
			// Forwarding keeps the same request object, which is how the "abreviaturas" attribute
			// reaches the JSP; the relative page name is resolved against the current request
			// path.
			request.getRequestDispatcher(destino).forward(request, response);
		}
	}

	public String listaDicionario(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		DicionarioBO dicionarioBO = new DicionarioBO();
		List dicionario = new ArrayList();
		String destino = "";

		// The empty list made above is replaced here; if the query fails, the DAO throws a
		// RuntimeException, so no attribute is set and no forward happens.
		dicionario = dicionarioBO.listarDicionario();
		destino = "dicionario_lista.jsp";

		// All three listings use this key and the same page, so they differ only in which rows
		// they pass.
		request.setAttribute("abreviaturas", dicionario);

		return destino;
	}
	
	public String listaDicionarioLocal(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		DicionarioBO dicionarioBO = new DicionarioBO();
		List dicionario = new ArrayList();
		String destino = "";

		// Same steps as listaDicionario, but only rows whose categoria is 'local'.
		dicionario = dicionarioBO.listarDicionarioLocal();
		destino = "dicionario_lista.jsp";

		request.setAttribute("abreviaturas", dicionario);

		return destino;
	}
	
	public String listaDicionarioPessoa(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		DicionarioBO dicionarioBO = new DicionarioBO();
		List dicionario = new ArrayList();
		String destino = "";

		// Same steps again, limited to rows whose categoria is 'pessoa'.
		dicionario = dicionarioBO.listarDicionarioPessoa();
		destino = "dicionario_lista.jsp";

		request.setAttribute("abreviaturas", dicionario);

		return destino;
	}
}
