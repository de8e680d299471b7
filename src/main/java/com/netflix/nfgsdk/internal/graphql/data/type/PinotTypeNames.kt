/*
 * Other names under which the Pinot page model names the schema's enums.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/** Game.detailsPageType (the schema enum GameDetailsPageType). */
typealias DetailsPageType = GameDetailsPageType
