/*
 * Exception type that pairs a message with the underlying cause.
 */
package com.netflix.nfgsdk.internal.leaderboard

class LeaderboardException(message : String, throwable: Throwable) : Exception(message, throwable)
