/*
 * Progress save-slot result carrying the __typename and three nullable variants: slot conflict,
 * save success and validation error.
 */
package app.graphql

data class NgpProgressSaveSlot(
  public val __typename: String,
  public val onNGPProgress_SlotConflictError: OnNGPProgressSlotConflictError?,
  public val onNGPProgress_SaveSlotSuccess: OnNGPProgressSaveSlotSuccess?,
  public val onNGPProgress_ValidationError: ProgressValidationError?,
) {
  /**
   * Replaces the data class default text, so the label reads NgpProgress_saveSlot and the property
   * names keep their underscored form.
   */
  override fun toString(): String =
    "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError" +
      ", onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess" +
      ", onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
}
