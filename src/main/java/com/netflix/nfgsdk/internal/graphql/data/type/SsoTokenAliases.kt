/*
 * Other name of the SSOTokenNotRenewed object type (the failure member of renewSSOToken).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias RenewSsoTokenFailure = SSOTokenNotRenewed
