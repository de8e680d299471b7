/*
 * The profile image sizes under the name the OAuth2 login mutation takes its icon size by.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias ImageSizeType = com.netflix.mediaclient.service.user.ProfileImageSize
