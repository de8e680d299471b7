package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

/**
 * MSL client.
 */
public interface MslClient extends Agent {
    /**
     * @param req MSLRequest to request.
     */
    void request(MSLRequest req);

    /**
     * Performs MSL user login.
     *
     * @param userId user ID
     * @param token token
     * @throws MslException if there is an MSL error while logging in
     */
    void login(String userId, String token) throws MslException;

    /**
     * @return the {@link com.netflix.msl.setIsValid} associated with the {@link MslClient}.
     */
    com.netflix.msl.setIsValid getMslContext();

    /**
     * Verify MSL user credentials.
     *
     * @param email email of the user credentials
     * @param password password of the user credentials
     * @return result of the verification
     */
    boolean verifyCredentials(String email, String password);

    /**
     * Initialize the client.
     */
    void initialize();

    /**
     * Handles an MslErrorException.
     *
     * @param ex MslErrorException
     * @return Status representing the error
     */
    Status handleError(MslErrorException ex);

    /**
     * @param urlPath to be checked.
     *
     * @return true if supported; false otherwise.
     */
    boolean isSupported(String urlPath);

    /**
     * Transform data.
     *
     * @param data data to be transformed
     * @return the result of the data transformation.
     */
    byte[] transform(final byte[] data);

    /**
     * @return Returns user ID
     */
    String getUserId();
}
