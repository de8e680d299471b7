/*
 * The global clock (Clocks) under the name the condition runners read it by.
 */
package clock

import com.netflix.games.internal.Clock
import com.netflix.games.internal.Clocks

object TimeProvider : Clock by Clocks
