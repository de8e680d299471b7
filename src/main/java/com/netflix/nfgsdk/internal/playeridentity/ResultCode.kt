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

/** The identity screen names the results of the handle check and save ResultStatus. */
typealias ResultStatus = ResultCode

/** The auto handle agent names the outcome of saving a handle SaveHandleStatus. */
typealias SaveHandleStatus = ResultCode

/** The identity screen names the same results GetPlayerIdentityError. */
typealias GetPlayerIdentityError = ResultCode
