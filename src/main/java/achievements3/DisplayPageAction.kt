/*
 * Wraps one required id; toString prints a label unlike the class name.
 */
package achievements3

public data class DisplayPageAction(
  public val id: String,
) {
  public override fun toString(): String = "OnPinotNavigateToDisplayPageAction(id=$id)"
}
