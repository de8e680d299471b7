/*
 * Answers questions about an AchievementState2 by testing its integer code against code lists and
 * a map read from AchievementState2, or against one fixed code. stateFor turns three flags into
 * one state.
 */
package achievements2

public object AchievementStateChecks {
  public val initialStates: List<Int>
    get() = AchievementState2.initialStates

  public val activeStates: List<Int>
    get() = AchievementState2.activeStates

  public val doneStates: List<Int>
    get() = AchievementState2.doneStates

  public val statesByCode: Map<Int, AchievementState2>
    get() = AchievementState2.statesByCode

  public fun stateFor(
    hidden: Boolean,
    locked: Boolean,
    notified: Boolean,
  ): AchievementState2 = when {
    // Branch order sets precedence: hidden beats everything, then notified beats locked, so
    // (false, true, true) gives UNLOCKED_NOTIFIED and all false gives UNLOCKED_NOTIFY_USER.
    hidden -> AchievementState2.LOCKED_HIDDEN
    notified -> AchievementState2.UNLOCKED_NOTIFIED
    locked -> AchievementState2.LOCKED
    else -> AchievementState2.UNLOCKED_NOTIFY_USER
  }

  /**
   * Each check reads the list again through its getter and scans it for the code.
   */
  public fun isInitial(inState: AchievementState2): Boolean = inState.code in initialStates

  public fun isActive(inState: AchievementState2): Boolean = inState.code in activeStates

  public fun isFinished(inState: AchievementState2): Boolean = inState.code in doneStates

  public fun isTerminal(inState: AchievementState2): Boolean =
      inState.code in AchievementState2.terminalStates

  // The following checks compare against single stored state codes.
  public fun isLockedState(inState: AchievementState2): Boolean =
      inState.code == 6

  public fun isUnlockedState(inState: AchievementState2): Boolean =
      inState.code == 5

  public fun isNotified(inState: AchievementState2): Boolean =
      inState.code == 3

  public fun isClaimed(inState: AchievementState2): Boolean =
      inState.code == 4
}
