/*
 * Hashes the UTF-8 bytes of a text with a named MessageDigest algorithm and returns the digest as
 * lowercase hex.
 */
package br.gov.tordetra.comum.swing.tratamentoerros.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calcula o resumo (hash) de um texto.
 */
public class CalculoHash {

	/**
	 * @param texto texto a resumir, em UTF-8.
	 * @param algoritmo nome do algoritmo, por exemplo "SHA-1".
	 * @return o resumo em hexadecimal, com letras minúsculas.
	 */
	public static String calcularHash(String texto, String algoritmo) {
		try {
			byte[] resumo = MessageDigest.getInstance(algoritmo).digest(texto.getBytes(StandardCharsets.UTF_8));
			StringBuilder hexa = new StringBuilder();
			for (byte b : resumo) {
				// %02x keeps leading zeros, so each byte gives exactly two digits; a 20-byte SHA-1
				// digest yields 40 characters.
				hexa.append(String.format("%02x", b));
			}
			return hexa.toString();
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name becomes an unchecked IllegalArgumentException, so callers
			// need no checked handler.
			throw new IllegalArgumentException(e);
		}
	}
}
