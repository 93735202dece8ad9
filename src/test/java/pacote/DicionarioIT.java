/*
 * Integration tests for the dictionary listings, run against the web app on port 8080 and its
 * MySQL database. Before each test, preencheTabela() resets the entidadeNomeada table to the four
 * rows in LINHAS. The HTTP tests fetch a page with pagina(), cut out the table body with corpo(),
 * and compare it to markup that linhas() builds from those same rows. Two tests call DicionarioBO
 * and DicionarioDAO directly, probing behaviour past the server's connection limit and after
 * sessions are killed.
 */
package pacote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import pacote.dao.DicionarioDAO;
import pacote.model.DicionarioBO;

/**
 * Runs against the web app that jetty:start serves on port 8080 and the renahb database of
 * db/renahb.sql.
 */
public class DicionarioIT {
	/**
	 * Values are in the table's column order, and each row's position here is the index that
	 * linhas() takes.
	 */
	private static final Object[][] LINHAS = { { 1, "SP", "São Paulo", "local", "estado" },
			{ 2, "JK", "Juscelino Kubitschek", "pessoa", null },
			{ 3, "ONU", "Organização das Nações Unidas", "organização", "sigla" },
			{ 4, "BA", "Bahia", "local", "estado" } };

	/**
	 * Set by every pagina() call, so a test can read the status and headers of the last request
	 * after it returns.
	 */
	private HttpURLConnection conexao;

	private Connection banco() throws Exception {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/renahb", "renahb", "SENHA_DO_BANCO");
	}

	@Before
	public void preencheTabela() throws Exception {
		try (Connection c = banco()) {
			// Emptying the table first means each test sees exactly these four rows, whatever
			// earlier tests or data left behind.
			c.createStatement().executeUpdate("DELETE FROM entidadeNomeada");
			PreparedStatement insere = c.prepareStatement("INSERT INTO entidadeNomeada VALUES (?, ?, ?, ?, ?)");
			for (Object[] linha : LINHAS) {
				for (int i = 0; i < linha.length; i++) {
					// JDBC parameters are 1-based, and setObject writes the null in the JK row as
					// SQL NULL.
					insere.setObject(i + 1, linha[i]);
				}
				insere.executeUpdate();
			}
		}
	}

	private String pagina(String caminho, String metodo) throws Exception {
		conexao = (HttpURLConnection) new URL("http://localhost:8080" + caminho).openConnection();
		conexao.setRequestMethod(metodo);
		// Without this the 302 would be followed, and outraUriVaiParaOIndice could not see the
		// redirect status or the Location header.
		conexao.setInstanceFollowRedirects(false);
		try (InputStream in = conexao.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The rows of the listing's table body, with the blanks between tags left out. */
	private String corpo(String caminho, String metodo) throws Exception {
		// Removing whitespace between tags lets the page match the unspaced markup from linhas().
		String html = pagina(caminho, metodo).replaceAll(">\\s+<", "><");
		// The 7 skips the length of "<tbody>", so only the rows between the two tags remain.
		return html.substring(html.indexOf("<tbody>") + 7, html.indexOf("</tbody>"));
	}

	private String linhas(int... indices) {
		StringBuilder esperado = new StringBuilder();
		for (int i : indices) {
			esperado.append("<tr>");
			for (Object campo : LINHAS[i]) {
				// A null becomes an empty cell, so the JK row ends in <td></td>.
				esperado.append("<td>").append(campo == null ? "" : campo).append("</td>");
			}
			esperado.append("</tr>");
		}
		return esperado.toString();
	}

	@Test
	public void listarMostraTodasAsLinhasPorAbreviacao() throws Exception {
		// Indices 3, 1, 2, 0 are BA, JK, ONU, SP, which is alphabetical by abbreviation.
		assertEquals(linhas(3, 1, 2, 0), corpo("/dicionario_listar", "GET"));
	}

	@Test
	public void listarLocalMostraSoOsLocais() throws Exception {
		assertEquals(linhas(3, 0), corpo("/dicionario_listarLocal", "GET"));
	}

	@Test
	public void listarPessoaPorPostMostraSoAsPessoas() throws Exception {
		assertEquals(linhas(1), corpo("/dicionario_listarPessoa", "POST"));
	}

	@Test
	public void outraUriVaiParaOIndice() throws Exception {
		// The ";jsessionid=x" path parameter makes this URI differ from the plain listing path.
		pagina("/dicionario_listar;jsessionid=x", "GET");
		assertEquals(302, conexao.getResponseCode());
		assertTrue(conexao.getHeaderField("Location").endsWith("/index.html"));
		assertTrue(pagina("/index.html", "GET").contains("href=\"dicionario_listarPessoa\""));
	}

	@Test
	public void listagensAlemDoLimiteDeConexoesDoServidor() throws Exception {
		int limite;
		try (Connection c = banco(); ResultSet rs = c.createStatement().executeQuery("SELECT @@max_connections")) {
			rs.next();
			limite = rs.getInt(1);
		}
		List todas = null, locais = null, pessoas = null;
		// Runs one more round than max_connections, each with a new BO, so the asserts are reached
		// only if every round keeps succeeding past that count.
		for (int i = 0; i <= limite; i++) {
			DicionarioBO dicionarioBO = new DicionarioBO();
			todas = dicionarioBO.listarDicionario();
			locais = dicionarioBO.listarDicionarioLocal();
			pessoas = dicionarioBO.listarDicionarioPessoa();
		}
		assertEquals(LINHAS.length, todas.size());
		// Two locals (SP, BA) and one person (JK) among the seeded rows.
		assertEquals(2, locais.size());
		assertEquals(1, pessoas.size());
	}

	@Test
	public void listagemComAConexaoPerdidaFalhaEmVezDeVirVazia() throws Exception {
		DicionarioDAO dicionarioDAO = new DicionarioDAO();
		try (Connection c = banco(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT id FROM information_schema.processlist WHERE user = 'renahb' AND id <> connection_id()")) {
			PreparedStatement derruba = c.prepareStatement("KILL ?");
			while (rs.next()) {
				derruba.setLong(1, rs.getLong(1));
				derruba.execute();
			}
		}
		assertThrows(RuntimeException.class, dicionarioDAO::listarLocal);
		assertThrows(RuntimeException.class, dicionarioDAO::listarPessoa);
		assertThrows(RuntimeException.class, dicionarioDAO::listar);
	}
}
