/*
 * Sends Volley requests either through an MSL call or through the inherited HTTP path. For an
 * MSLVolleyRequest, p_ runs executeMslCall and wraps its body bytes and header map in a synthetic
 * HTTP/1.1 200 response; every other request goes to the superclass. Connections come from the
 * injected HttpConnectionFactory via CompositeMetrics, and putMetric lets each request act on its
 * connection before it is returned.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.d.toString;
import com.netflix.mediaclient.net.HttpConnectionFactory;
import com.netflix.msl.client.e.getSnapshot;
import com.netflix.mediaclient.util.ListUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class MSLHttpStack extends toString {
  private final HttpConnectionFactory netConfig;
  private Context context;
  private int flags;
  public MSLHttpStack(Context context, HttpConnectionFactory netConfig, int volleyLockFlag) {
    // The byte argument only selects the private overload, which in turn supplies a null
    // urlRewriter.
    this(context, netConfig, volleyLockFlag, (byte) 0);
  }

  private MSLHttpStack(Context context, HttpConnectionFactory netConfig, int volleyLockFlag, byte
      ignored) {
    this(context, netConfig, null, volleyLockFlag);
  }

  private MSLHttpStack(Context context, HttpConnectionFactory netConfig,
      toString.getMetric urlRewriter, int volleyLockFlag) {
    // The superclass always gets two nulls; urlRewriter is accepted but never passed on or stored.
    super(null, null);
    this.netConfig = netConfig;
    // netConfig is assigned before this check and is never null-checked; only a null context
    // throws.
    if (context == null) {
      throw new IllegalStateException("If context is null!");
    }
    this.context = context;
    flags = volleyLockFlag;
  }

  @Override
  public final HttpResponse p_(Request<?> request, Map<String,
      String> additionalHeaders) throws IOException, AuthFailureError {
    if (request instanceof MSLVolleyRequest) {
      // Let the MSL request produce the response body and headers
      final getSnapshot responseData = ((MSLVolleyRequest) request).executeMslCall
          (additionalHeaders);

      // Wrap the MSL result in a plain HTTP 200 response
      ProtocolVersion v = new ProtocolVersion("HTTP", 1, 1);
      // The status is fixed at 200, so this branch can report a failure only by an exception from
      // executeMslCall.
      BasicStatusLine statusLine = new BasicStatusLine(v, 200, "OK");
      BasicHttpResponse httpResponse = new BasicHttpResponse(statusLine);
      ByteArrayEntity entity = new ByteArrayEntity(responseData.putMetric);
      entity.setContentEncoding("identity");
      entity.setContentType("text/plain");
      httpResponse.setEntity(entity);
      // The array has one slot per map key, so three keys give exactly three headers and idx never
      // overruns.
      Header[] headers = new Header[responseData.CompositeMetrics.size()];
      int idx = 0;
      for (final Map.Entry<String, List<String>> headerData : responseData.CompositeMetrics
          .entrySet()) {
        headers[idx++] = new Header() {
          @Override
          public String getName() {
            // Concatenating with "" turns a null key into the text "null" rather than returning
            // null.
            return "" + headerData.getKey();
          }

          @Override
          public String getValue() {
            // All values of a multi-valued header are merged into one string by ListUtils.join.
            return ListUtils.join(headerData.getValue());
          }

          @Override public HeaderElement[] getElements() throws ParseException {
            return new HeaderElement[0];
          }
        };
      }
      httpResponse.setHeaders(headers);
      return httpResponse;
    } else {
      return super.p_(request, additionalHeaders);
    }
  }

  @Override
  public final HttpURLConnection putMetric(URL url, Request<?> request) throws IOException {
    HttpURLConnection connection = super.putMetric(url, request);
    // The request receives the connection only after the superclass call has returned it.
    request.putMetric(connection);
    return connection;
  }

  @Override
  public final HttpURLConnection CompositeMetrics(URL url) throws IOException {
    // Every connection is created by the injected factory.
    return netConfig.createConnection(url);
  }
}
