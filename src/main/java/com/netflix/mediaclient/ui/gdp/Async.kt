/*
 * Models an asynchronous action as one of four states: not started, loading with optional
 * placeholder data, failed with an error and an optional earlier value, or succeeded with a value.
 * Each state hands its value to the sealed base, so invoke returns it for any state. Success
 * narrows invoke to a non-null T. Fail, Loading and Success build toString from prefix texts that
 * their private companions fill from GdpActivity.decodeLabel when first used.
 */
package com.netflix.mediaclient.ui.gdp

public sealed class Async<out T> private constructor(
  private val value: T?
) {
  /**
   * Action hasn't been initialized
   */
  object Uninitialized : Async<Nothing>(null)

  /**
   * Holds the error and, optionally, the value that was present before the failure.
   */
  data class Fail<out T>(val error: Throwable, val value: T? = null) : Async<T>(
    value
  ) {
    /**
     * Joins prefix, error, separator and value, then a closing parenthesis.
     */
    override fun toString(): String = prefixText + error + separatorText + value + ')'

    private companion object {
      lateinit var prefixText: String
      lateinit var errorParamName : String
      lateinit var separatorText: String

      init {
        initStrings()
      }

      fun initStrings(force: Boolean = false) {
        // With force the nested call assigns the fields once and the lines below assign them
        // again, so the end state is the same either way.
        if (force) {
          initStrings()
        }
          prefixText = GdpActivity.decodeLabel("")
          errorParamName  = GdpActivity.decodeLabel("")
          separatorText = GdpActivity.decodeLabel("")
      }

    }
  }

  /**
   * Action is in progress, its value may be set, for example to show placeholder data.
   */
  data class Loading<out T>(val value: T? = null) : Async<T>(value) {

    /**
     * Formats prefix and placeholder value, which prints as null when none was given.
     */
    override fun toString(): String = prefixText + value + ')'

    private companion object {
      lateinit var prefixText: String

      init {
        initStrings()
      }

      fun initStrings(force: Boolean = false) {
        if (force) {
          initStrings()
        }
        prefixText = GdpActivity.decodeLabel("")
      }

    }
  }

  /**
   * invoke returns T rather than T?, so a caller holding a Success needs no null check.
   */
  data class Success<out T>(val value: T) : Async<T>(value) {
    override operator fun invoke(): T = value

    override fun toString(): String = prefixText + value + ')'

    private companion object {
      lateinit var prefixText: String

      init {
        initStrings()
      }

      fun initStrings(force: Boolean = false) {
        if (force) {
          initStrings()
        }
        prefixText = GdpActivity.decodeLabel("")
      }

    }
  }

  /**
   * Returns the value if available
   */
  public open operator fun invoke(): T? = value
}
