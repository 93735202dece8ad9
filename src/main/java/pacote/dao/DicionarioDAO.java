/*
 * Reads rows of the entidadeNomeada table over JDBC and turns each into a DicionarioBean, ordered
 * by abreviacao. Three fixed queries return all rows, or only those whose categoria is 'local' or
 * 'pessoa'. Because the constructor opens the connection and any listing closes it, one instance
 * is good for one listing. DicionarioBO therefore builds a new instance for each call.
 */
package pacote.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import pacote.model.DicionarioBean;

/**
 * Each instance opens its own connection and prepares the three queries once, in the constructor.
 * The first listing closes that connection, whether or not it succeeds.
 */
public class DicionarioDAO {
	/**
	 * The three prepared statements below all run on this one connection, so once it is closed
	 * none of them can run again.
	 */
	private Connection conn;
	/**
	 * The URL, user and password are fixed in these fields; pointing at another database means
	 * editing them here.
	 */
	private String jdbcURL = "jdbc:mysql://localhost:3306/renahb";
	private String nome = "renahb";
	private String senha = "SENHA_DO_BANCO";
	private PreparedStatement listar;
	private PreparedStatement listar_local;
	private PreparedStatement listar_pessoa;

	public DicionarioDAO() {
		try {
			// Loading the driver class by name lets DriverManager find it; a missing class ends up
			// in the catch below as a ClassNotFoundException.
			Class.forName("org.gjt.mm.mysql.Driver"); // carrega o driver
			conn = DriverManager.getConnection(jdbcURL, nome, senha);

			// The statements take no parameters; SELECT * is read back by column name, so extra
			// columns are ignored, but a missing one fails the listing.
			listar = conn
					.prepareStatement("SELECT * FROM entidadeNomeada order by abreviacao;");
			
			// The category filter compares against the exact literal, so a row stored as 'Local'
			// is not included.
			listar_local = conn
					.prepareStatement("SELECT * FROM entidadeNomeada where (categoria = 'local') order by abreviacao;");
			
			listar_pessoa = conn
					.prepareStatement("SELECT * FROM entidadeNomeada where (categoria = 'pessoa') order by abreviacao;");

		} catch (Exception e) {
			// A failure here is thrown on, so a listing never runs without its statements.
			throw new RuntimeException(e);
		}
	}

	public List listar() {
		List resultados = new ArrayList();
		ResultSet rs;
		try {

			rs = listar.executeQuery();

			// An error partway through is thrown on, so no partial list is returned.
			while (rs.next()) {
				// Each row becomes one bean; getInt returns 0 when idAbreviacao is SQL NULL.
				DicionarioBean Dicionario = new DicionarioBean();
				Dicionario.setIdAbreviacao(rs.getInt("idAbreviacao"));
				Dicionario.setAbreviacao(rs.getString("abreviacao"));
				Dicionario.setExpansao(rs.getString("expansao"));
				Dicionario.setCategoria(rs.getString("categoria"));
				Dicionario.setTexto(rs.getString("texto"));
				resultados.add(Dicionario);
			}
			rs.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				// Errors while closing are swallowed, so they never replace the list being
				// returned or the exception already thrown.
				conn.close();
			} catch (Exception e) {
			}
		}
		// When no row matches, the result is an empty list, not null.
		return resultados;
	}
	
	public List listarLocal() {
		List resultados = new ArrayList();
		ResultSet rs;
		try {

			// Same mapping as listar, over the 'local' query.
			rs = listar_local.executeQuery();

			while (rs.next()) {
				DicionarioBean Dicionario = new DicionarioBean();
				Dicionario.setIdAbreviacao(rs.getInt("idAbreviacao"));
				Dicionario.setAbreviacao(rs.getString("abreviacao"));
				Dicionario.setExpansao(rs.getString("expansao"));
				Dicionario.setCategoria(rs.getString("categoria"));
				Dicionario.setTexto(rs.getString("texto"));
				resultados.add(Dicionario);
			}
			rs.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				conn.close();
			} catch (Exception e) {
			}
		}
		return resultados;
	}
	
	public List listarPessoa() {
		List resultados = new ArrayList();
		ResultSet rs;
		try {

			// Same mapping as listar, over the 'pessoa' query.
			rs = listar_pessoa.executeQuery();

			while (rs.next()) {
				DicionarioBean Dicionario = new DicionarioBean();
				Dicionario.setIdAbreviacao(rs.getInt("idAbreviacao"));
				Dicionario.setAbreviacao(rs.getString("abreviacao"));
				Dicionario.setExpansao(rs.getString("expansao"));
				Dicionario.setCategoria(rs.getString("categoria"));
				Dicionario.setTexto(rs.getString("texto"));
				resultados.add(Dicionario);
			}
			rs.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				conn.close();
			} catch (Exception e) {
			}
		}
		return resultados;
	}
}
