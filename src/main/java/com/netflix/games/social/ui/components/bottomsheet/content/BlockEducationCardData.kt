/*
 * Pairs an emoji with an Int description for a block education card; being private, it is usable
 * only in this file.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.hawkins.consumer.component.emoji.Emoji

private data class BlockEducationCardData(val emoji: Emoji, val description: Int)
