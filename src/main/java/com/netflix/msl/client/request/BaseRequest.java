/*
 * Common base for request senders: it keeps the MslClient and turns a pending MSL request into a
 * ResponseSnapshot. readResponse blocks on the channel future and converts failures into
 * MslException, MslErrorException or unchecked exceptions. It then drains the message stream into
 * memory and fetches the headers that the MslUrlConnection recorded for that stream.
 */
package com.netflix.msl.client.request;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.error.ErrorHandler;
import com.netflix.msl.client.error.ErrorHandlers;
import com.netflix.msl.msg.ErrorHeader;
import com.netflix.msl.msg.MessageInputStream;
import com.netflix.msl.msg.MslControl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class BaseRequest {
    protected final MslClient client;

    BaseRequest(final MslClient client) {
        this.client = client;
    }

    /**
     * Waits for the request to be completed and reads the entire response from an established channel.
     *
     * @param request request information.
     * @return response snapshot.
     * @throws MslException if there is an MSL error.
     * @throws MslErrorException if MSL error is present in an MSL payload.
     * @throws IOException if there is an error reading the stream.
     */
    protected final ResponseSnapshot readResponse(final MslClient.PendingRequest request) throws MslException, IOException, MslErrorException {
        MessageInputStream responseStream;
        try {
            final Future<MslControl.MslChannel> future = request.channelFuture;
            // Blocks with no timeout until MslControl finishes. A null channel fails with
            // IllegalStateException.
            final MslControl.MslChannel result = future.get();
            if (result == null) {
                throw new IllegalStateException("No MslChannel");
            }
            responseStream = result.input;
        } catch (final ExecutionException e) {
            final MslUrlConnection urlConnection = request.connection;

            //handle reported exceptions
            final Throwable cause = e.getCause();
            // The cause is unwrapped: an MslException surfaces with its own type and a
            // RuntimeException as itself. Anything else, such as an IOException, is wrapped in
            // RuntimeException, so the IOException this method declares comes only from reading
            // the stream below.
            if (cause instanceof MslException) {
                throw (MslException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (final InterruptedException e) {
            // Interruption is likewise reported as an unchecked exception.
            throw new RuntimeException(e);
        }

        final MslUrlConnection urlConnection = request.connection;

        // check for an error header
        final ErrorHeader mslError = responseStream.getErrorHeader();
        // An error header ends the call. A handler from ErrorHandlers runs if one matches, then
        // MslErrorException is always thrown, so no body is read.
        if (mslError != null) {
            mslError.getErrorCode();
            final ErrorHandler handler = ErrorHandlers.forError(mslError, client);
            if (handler == null) {
                mslError.getErrorMessage();
            } else {
                handler.handle();
            }

            final MslErrorException mslEx = new MslErrorException(mslError);
            throw mslEx;
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The body is copied in 16 KiB chunks until read returns -1, so the whole response is held
        // in memory at once.
        final byte[] buffer = new byte[16384];
        int len;
        while ((len = responseStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        final byte[] content = out.toByteArray();

        final MslUrlConnection responseConnection = request.connection;
        responseStream.getSourceHashCode();
        // The stream's source hash code has to match the key MslUrlConnection stored when the
        // input stream was opened. With no match the headers come back as an empty map, not null.
        // Fetching them also notifies the connection's HeaderObserver.
        final Map<String, List<String>> headers = responseConnection.getHeaders(responseStream.getSourceHashCode());
        return new ResponseSnapshot(content, headers);
    }
}
