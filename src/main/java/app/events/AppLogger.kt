package app.events

import app.strings2.AbstractNamedKey

/** Log tag holder used by [NrtsState]. */
internal object AppLogger : AbstractNamedKey(StringDecoder.decode(""))
