/*
 * Collects the details of one error (the throwable, the moment it was recorded, product and
 * platform data, a user's account and a handled message) and renders them as text. buildReport
 * produces a readable header line, a blank line, then the stack trace. buildHashedReport produces
 * a pipe-separated record led by a SHA-1 digest of its metadata fields. Both formatters are static
 * and shared by every instance. OS name and Java version are read from system properties each time
 * they are requested.
 */
package br.gov.tordetra.comum.swing.tratamentoerros;

import br.gov.tordetra.comum.swing.tratamentoerros.hash.CalculoHash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RelatorioErrosSistema {

	/**
	 * Shared by all instances; unlike timeFormat, dateFormat is never given a zone, so it formats
	 * in the JVM default zone.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd/MM/yyyy", new Locale("pt", "BR"));
	private static SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm:ss", new Locale("pt", "BR"));
	private static String separator = "|";

	private String sistema;
	private Date dataErro;
	private String versaoProduto;
	private String sistOperacional;
	private String arquiteturaSistOperacional;
	private String versaoJava;
	private String arquiteturaJvm;
	private Throwable excecao;
	private String relato;
	private String msgTratadaErro;

	public RelatorioErrosSistema(Throwable err) {
		// Changes the static formatter, so the fixed GMT-3 offset applies to every instance, and
		// to main, once any report object has been constructed.
		timeFormat.setTimeZone(TimeZone.getTimeZone("GMT-3:00"));
		// Captured at construction; setDataErro can replace it before a report is built.
		this.dataErro = new Date(System.currentTimeMillis());
		this.excecao = err;
		msgTratadaErro = null;
	}

	public String getSistema() {
		return this.sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public Date getDataErro() {
		return dataErro;
	}

	public void setDataErro(Date dataErro) {
		this.dataErro = dataErro;
	}

	public String getVersaoProduto() {
		return versaoProduto;
	}

	public void setVersaoProduto(String versaoProduto) {
		this.versaoProduto = versaoProduto;
	}

	/**
	 * Reads the property on every call and stores it in sistOperacional, so toString shows that
	 * field only after this getter or a report method has run.
	 */
	public String getOsName() {
		sistOperacional = System.getProperty("os.name");
		return sistOperacional;
	}

	/**
	 * Same pattern as getOsName: versaoJava is filled only when this getter runs.
	 */
	public String getJavaVersion() {
		versaoJava = System.getProperty("java.version");
		return versaoJava;
	}

	public String getOsArchitecture() {
		return arquiteturaSistOperacional;
	}

	public void setOsArchitecture(String arquiteturaSistOperacional) {
		this.arquiteturaSistOperacional = arquiteturaSistOperacional;
	}

	public String getJvmArchitecture() {
		return arquiteturaJvm;
	}

	public void setJvmArchitecture(String arquiteturaJvm) {
		this.arquiteturaJvm = arquiteturaJvm;
	}

	public Throwable getException() {
		return excecao;
	}

	public void setException(Throwable excecao) {
		this.excecao = excecao;
	}

	public String getRelato() {
		return relato;
	}

	public void setRelato(String relatoUsuario) {
		this.relato = relatoUsuario;
	}

	public String buildReport() {
		Writer sWriter = new StringWriter();
		PrintWriter pw = new PrintWriter(sWriter);
		// The trace goes into the string writer first and is appended after the header's two
		// newlines.
		excecao.printStackTrace(pw);

		StringBuffer sb = new StringBuffer();
		sb.append("Data: ").append(dateFormat.format(dataErro)).append(" - ")
				.append(timeFormat.format(dataErro));
		sb.append("  -Sistema: ").append(this.getSistema());
		sb.append("  -Versão: ").append(this.getVersaoProduto());
		sb.append("  -Sistema Operacional: ").append(this.getOsName());
		sb.append("  -Arquitetura SO: ").append(this.getOsArchitecture());
		sb.append("  -Versão Java: ").append(this.getJavaVersion());
		sb.append("  -Arquitetura JVM: ").append(this.getJvmArchitecture())
				.append("\n\n");
		sb.append(sWriter.toString());
		return sb.toString();
	}

	public static void main(String[] args) {
		Date data = new Date(System.currentTimeMillis());
		System.out.println(timeFormat.format(data));
	}

	public String getStackTrace() {
		Writer sWriter = new StringWriter();
		PrintWriter pw = new PrintWriter(sWriter);
		excecao.printStackTrace(pw);

		return sWriter.toString();
	}

	public String getMsgTratadaErro() {
		return msgTratadaErro;
	}

	public void setMsgTratadaErro(String msgTratadaErro) {
		this.msgTratadaErro = msgTratadaErro;
	}

	/**
	 * getSistema must not be null here, because the StringBuffer(String) constructor throws on
	 * null. Any other null field is appended as the text "null".
	 */
	public String buildHashedReport() {
		StringBuffer sbHash = new StringBuffer(this.getSistema())
				.append(separator);
		sbHash.append(dateFormat.format(dataErro)).append(separator);
		sbHash.append(timeFormat.format(dataErro)).append(separator);
		sbHash.append(this.getVersaoProduto()).append(separator);
		sbHash.append(this.getOsName()).append(separator);
		sbHash.append(this.getOsArchitecture()).append(separator);
		sbHash.append(this.getJavaVersion()).append(separator);
		sbHash.append(this.getJvmArchitecture()).append(separator);

		// Only the eight metadata fields are hashed; relato and the stack trace follow unhashed.
		// Layout: hash|sistema|dd/MM/yyyy|HH:mm:ss|versao|os|arqSO|java|arqJVM|relato|trace.
		return new StringBuilder(this.computeSha1(sbHash
				.toString())).append(separator).append(sbHash.toString())
				.append(this.getRelato()).append(separator)
				.append(this.getStackTrace()).toString();
	}

	private String computeSha1(String msg) {
		return CalculoHash.calcularHash(msg, "SHA-1");
	}

	@Override
	public String toString() {
		StringBuilder toReturn = new StringBuilder("RelatorioErrosSistema [");
		toReturn.append(" sistema = ").append(sistema);
		toReturn.append(", dataErro = ").append(dataErro);
		toReturn.append(", versaoProduto = ").append(versaoProduto);
		toReturn.append(", sistOperacional = ").append(sistOperacional);
		toReturn.append(", arquiteturaSistOperacional = ").append(
				arquiteturaSistOperacional);
		toReturn.append(", versaoJava = ").append(versaoJava);
		toReturn.append(", arquiteturaJvm = ").append(arquiteturaJvm);
		toReturn.append(", relato= ").append(relato);
		toReturn.append(", stackTrace = ").append(this.getStackTrace());
		toReturn.append("]");

		return toReturn.toString();
	}
}
