package graphql

/** A source of GraphQL replies that the social invites loaders take; GraphQlFetcher is the one there is. */
interface GraphQlSource
