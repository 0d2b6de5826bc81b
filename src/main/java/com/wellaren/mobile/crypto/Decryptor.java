/*
 * Stand-in: the real decryptor of the settings resource is not part of this source, and none
 * is written here. decrypt always refuses, so AppConfig takes its fallback values.
 */
package com.wellaren.mobile.crypto;

public final class Decryptor {

	public Decryptor(String key) {
	}

	public final String decrypt(String data) {
		throw new UnsupportedOperationException("Decryptor is a stand-in and decrypts nothing");
	}
}
