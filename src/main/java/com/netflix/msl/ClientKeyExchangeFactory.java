/*
 * Client-side key exchange factory whose constructor passes com.netflix.msl.a.getMetric.set to the
 * superclass and keeps the given client context. It parses key request data into
 * com.netflix.msl.a.equals, and parses key response data together with a master token into
 * com.netflix.msl.a.setIsValid. It refuses to generate responses. It finally pairs one parsed
 * request with its response to build an isValid object from the stored context.
 */
package com.netflix.msl;

import com.netflix.msl.io.getLatestDiffAndReset;

public final class ClientKeyExchangeFactory extends com.netflix.msl.a.putMetric {
    private com.netflix.msl.client.d.getMetrics context;

    public ClientKeyExchangeFactory(final com.netflix.msl.client.d.getMetrics msl) {
        super(com.netflix.msl.a.getMetric.set);
        context = msl;
    }

    @Override
    public final com.netflix.msl.a.CompositeMetrics diff(final getLatestDiffAndReset keyRequestMo) throws MslEncodingException, MslKeyExchangeException, MslCryptoException {
        return new com.netflix.msl.a.equals(keyRequestMo);
    }

    @Override
    public final com.netflix.msl.a.diff CompositeMetrics(final com.netflix.msl.f.diff ctx, final com.netflix.msl.j.CompositeMetrics master, final getLatestDiffAndReset keyResponseMo) throws MslEncodingException, MslKeyExchangeException {
        return new com.netflix.msl.a.setIsValid(master, keyResponseMo);
    }

    @Override
    public final com.netflix.msl.a.putMetric.putMetric_2 getMetric() {
        // Both response-generating overloads always throw MslInternalException, because this
        // factory only consumes responses.
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    @Override
    public final com.netflix.msl.a.putMetric.putMetric_2 CompositeMetrics() {
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    @Override
    public final com.netflix.msl.c.isValid getMetric(final com.netflix.msl.f.diff ctx, final com.netflix.msl.a.CompositeMetrics reqData, final com.netflix.msl.a.diff respData) throws MslKeyExchangeException, MslCryptoException {
        // The casts assume that the request and response came from this factory's own parse
        // methods; any other subtype raises ClassCastException. ctx.CompositeMetrics(null).set()
        // runs before the isValid object is built.
        final com.netflix.msl.a.equals clientRequest = (com.netflix.msl.a.equals)reqData;
        final com.netflix.msl.a.setIsValid clientResponse = (com.netflix.msl.a.setIsValid)respData;
        ctx.CompositeMetrics((com.netflix.msl.f.diff.putMetric)null).set();
        return new isValid(context, ctx, clientRequest, clientResponse);
    }
}
