/*
 * Contract for reversible byte-array transforms that may fail with security or IO exceptions.
 */
package com.netflix.mediaclient.store;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface Encryptor {
    byte[] decrypt(byte[] data) throws GeneralSecurityException, IOException;

    byte[] encrypt(byte[] data) throws GeneralSecurityException, IOException;
}
