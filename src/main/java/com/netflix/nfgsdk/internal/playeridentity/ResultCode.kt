package com.netflix.nfgsdk.internal.playeridentity

/** Result categories for player identity operations. */
enum class ResultCode {
  /**
   * Entries keep declaration order, so reordering changes each ordinal value.
   */
  Ok, // success
  Unknown, // unclassified errors
  NetworkError,
  ModerationError,
  UnavailableError,
  ValidationError,
  ServerInternalError,
  ServerUnavailableError,
}

/** The set-handle and handle-check requests name these results HandleStatus. */
typealias HandleStatus = ResultCode

typealias SetHandleStatus = ResultCode
