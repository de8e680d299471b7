/*
 * The artwork parameters a discovery section query asks its images with: one set for the section's
 * tiles and one for its top-ten entries (schema input ArtworkParams).
 */
package app.graphql3

import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParams

data class ArtworkParams(
    val tileImageParams: ImageParams,
    val topTenImageParams: ImageParams,
)
