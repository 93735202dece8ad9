/*
 * Holds one row of entidadeNomeada: its id, abbreviation, expansion, category and text. The DAO
 * fills it through the no-argument constructor and the setters, and the listing page reads it back
 * through the getters.
 */
package pacote.model;

public class DicionarioBean {
	/**
	 * The fields are package-private, so other classes in pacote.model can read and write them
	 * without the accessors; idAbreviacao stays 0 until it is set.
	 */
	int idAbreviacao;
	String abreviacao;
	String expansao;
	String categoria;
	String texto;

	public DicionarioBean() {
	}

	public DicionarioBean(int idAbreviacao, String abreviacao, String expansao,
			String categoria, String texto) {
		this.idAbreviacao = idAbreviacao;
		this.abreviacao = abreviacao;
		this.expansao = expansao;
		this.categoria = categoria;
		this.texto = texto;
	}

	public int getIdAbreviacao() {
		return idAbreviacao;
	}

	public String getAbreviacao() {
		return abreviacao;
	}

	public String getExpansao() {
		return expansao;
	}

	public String getCategoria() {
		return categoria;
	}

	public String getTexto() {
		return texto;
	}

	public void setIdAbreviacao(int idAbreviacao) {
		this.idAbreviacao = idAbreviacao;
	}

	public void setAbreviacao(String abreviacao) {
		this.abreviacao = abreviacao;
	}

	public void setExpansao(String expansao) {
		this.expansao = expansao;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

}
