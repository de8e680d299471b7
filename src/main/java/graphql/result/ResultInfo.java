package graphql.result;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of a GraphQL fetch: a status, and on success a name and a value
 * (DataResult), else neither (StatusResult).
 */
public interface ResultInfo {
    StatusCode getStatus();

    String getName();

    String getValue();
}
