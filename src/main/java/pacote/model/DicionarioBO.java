/*
 * Hands each listing call to a newly built DicionarioDAO, so every call opens its own connection,
 * which the DAO closes after its one query.
 */
package pacote.model;

import java.util.List;

import pacote.dao.DicionarioDAO;

public class DicionarioBO {

	DicionarioDAO dicionarioDAO;

	public List listarDicionario() {
		dicionarioDAO = new DicionarioDAO();
		return dicionarioDAO.listar();
	}
	
	public List listarDicionarioLocal() {
		dicionarioDAO = new DicionarioDAO();
		return dicionarioDAO.listarLocal();
	}
	
	public List listarDicionarioPessoa() {
		dicionarioDAO = new DicionarioDAO();
		return dicionarioDAO.listarPessoa();
	}
}
