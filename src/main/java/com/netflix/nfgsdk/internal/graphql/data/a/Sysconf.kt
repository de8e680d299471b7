/*
 * Builds the Apollo compiled selections for the ngpSignupInit field, which receives the options
 * variable, and exposes them through getMetric(). The field's object selection is __typename plus
 * an NGPSignupFlowState fragment whose fields come from next.getMetric(), so those fields apply
 * only when the returned type has that name.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.next
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SignInFailed
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession

object Sysconf {

    private val getMetric: List<CompiledSelection>
    private val CompositeMetrics: List<CompiledSelection>
    init {
        val typename = CompiledField.Builder("__typename", cancelSession.set.set().notNull()).build()
        val signupFlowState = CompiledFragment.Builder(
            "NGPSignupFlowState",
            listOf("NGPSignupFlowState")
        ).selections(next.getMetric()).build()
        // This list must be assigned before the root field below reads it through
        // selections(getMetric).
        getMetric = listOf(typename, signupFlowState)
        CompositeMetrics = listOf(
            CompiledField.Builder("ngpSignupInit", SignInFailed.putMetric.CompositeMetrics())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MaturityLevel.diff.SystemMetrics())
                            .value(CompiledVariable("options")).build()
                    )
                )
                .selections(getMetric).build()
        )
    }

    /**
     * Returns the root list built in init, not the private getMetric property that shares the
     * name.
     */
    @JvmStatic
    fun getMetric(): List<CompiledSelection> {
        return CompositeMetrics
    }
}
