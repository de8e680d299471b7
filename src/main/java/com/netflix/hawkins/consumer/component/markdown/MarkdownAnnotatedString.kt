/*
 * Turns a markdown string into a Compose AnnotatedString. It parses the text with the CommonMark
 * flavour into a syntax tree, then walks that tree recursively. On the way down it pushes span
 * styles and link annotations onto one shared builder. Headings, bold, italic, inline links and
 * unordered lists are styled from the supplied TextMetrics, and every other node is copied as its
 * source text with backslash escapes removed. Each push is paired with a pop in a finally block,
 * so a style ends with its node. If anything throws, the error callback decides between rethrowing
 * and showing the raw input.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Delegates straight to parseMarkdown with nothing remembered, so the input is parsed again on
 * every call.
 */
@Composable
public fun markdownAnnotatedString(
  s: String,
  metric: TextMetrics,
  onLinkClick: (String) -> Unit,
  onError: (Exception) -> Boolean,
): AnnotatedString = parseMarkdown(s, metric, onLinkClick, onError)

private fun parseMarkdown(
  s: String,
  metric: TextMetrics,
  onLinkClick: (String) -> Unit,
  onError: (Exception) -> Boolean,
): AnnotatedString {
  return try {
    val parser = MarkdownParser(CommonMarkFlavourDescriptor())
    val tree = parser.buildMarkdownTreeFromString(s)
    val builder = AnnotatedString.Builder()
    appendMarkdownNode(builder, s, metric, tree, 0, onLinkClick)
    builder.toAnnotatedString()
  } catch (e: Exception) {
    // Returning true rethrows, and the message carries only the counts of [ ] ( ) * _ and the
    // length, never the text. For example, "a](b" gives "Failed to parse markdown: 0 1 1 0 0 0 4".
    if (onError(e)) {
      throw Exception(
        "Failed to parse markdown: ${s.count { it == '[' }} ${s.count { it == ']' }} " +
          "${s.count { it == '(' }} ${s.count { it == ')' }} ${s.count { it == '*' }} " +
          "${s.count { it == '_' }} ${s.length}",
        e,
      )
    }
    // Returning false swallows the failure and shows the whole input unstyled, markdown markers
    // included.
    AnnotatedString(s)
  }
}

/**
 * Appends one node and its descendants to the builder and returns that same builder. The full
 * source s is passed down because leaf text is read back from it by offset.
 */
private fun appendMarkdownNode(
  builder: AnnotatedString.Builder,
  s: String,
  metric: TextMetrics,
  node: ASTNode,
  depth: Int,
  onLinkClick: (String) -> Unit,
): AnnotatedString.Builder {
  val type = node.type
  if (type == MarkdownElementTypes.MARKDOWN_FILE || type == MarkdownElementTypes.PARAGRAPH) {
    for (child in node.children) {
      appendMarkdownNode(builder, s, metric, child, depth + 1, onLinkClick)
    }
  } else if (type == MarkdownElementTypes.SETEXT_1 || type == MarkdownElementTypes.ATX_1 ||
    type == MarkdownElementTypes.SETEXT_2 || type == MarkdownElementTypes.ATX_2 ||
    type == MarkdownElementTypes.ATX_3 || type == MarkdownElementTypes.ATX_4 ||
    type == MarkdownElementTypes.ATX_5 || type == MarkdownElementTypes.ATX_6
  ) {
    val style = when (type) {
      MarkdownElementTypes.SETEXT_1 -> metric.heading1()
      MarkdownElementTypes.ATX_1 -> metric.heading1()
      MarkdownElementTypes.SETEXT_2 -> metric.heading2()
      MarkdownElementTypes.ATX_2 -> metric.heading2()
      MarkdownElementTypes.ATX_3 -> metric.heading3()
      MarkdownElementTypes.ATX_4 -> metric.heading4()
      MarkdownElementTypes.ATX_5 -> metric.heading5()
      MarkdownElementTypes.ATX_6 -> metric.heading6()
      else -> metric.heading1()
    }
    // Only size, weight and family are taken from the heading TextStyle, so its colour and line
    // height are not applied.
    val spanStyle = builder.pushStyle(
      SpanStyle(
        fontSize = style.fontSize,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
      ),
    )
    try {
      // The first child of an ATX heading is the heading marker. A setext heading keeps only its
      // content, dropping the underline.
      val content = if (type == MarkdownElementTypes.SETEXT_1 || type == MarkdownElementTypes.SETEXT_2) {
        node.children.filter { it.type == MarkdownTokenTypes.SETEXT_CONTENT }
      } else {
        node.children.subList(1, node.children.size)
      }
      for (child in content) {
        appendMarkdownNode(builder, s, metric, child, depth + 1, onLinkClick)
      }
    } finally {
      builder.pop(spanStyle)
    }
  } else if (type == MarkdownTokenTypes.ATX_CONTENT) {
    // Dropping whitespace tokens keeps the space after the "#" marker out of the output, so "#
    // Title" renders as "Title".
    val children = node.children.filter { it.type != MarkdownTokenTypes.WHITE_SPACE }
    for (child in children) {
      appendMarkdownNode(builder, s, metric, child, depth + 1, onLinkClick)
    }
  } else if (type == MarkdownElementTypes.STRONG) {
    // When strongStyle() is null, as MarkdownStyles returns, bold text gets only FontWeight.Bold.
    val spanStyle = builder.pushStyle(
      metric.strongStyle()?.let {
        SpanStyle(
          fontSize = it.fontSize,
          fontWeight = it.fontWeight,
          fontFamily = it.fontFamily,
        )
      } ?: SpanStyle(
        fontWeight = FontWeight.Bold,
      ),
    )
    try {
      // Skip the two delimiter characters on each side.
      for (child in node.children.drop(2).dropLast(2)) {
        appendMarkdownNode(builder, s, metric, child, depth + 1, onLinkClick)
      }
    } finally {
      builder.pop(spanStyle)
    }
  } else if (type == MarkdownElementTypes.EMPH) {
    val spanStyle = builder.pushStyle(
      SpanStyle(
        fontStyle = FontStyle.Italic,
      ),
    )
    try {
      // Skip the single delimiter character on each side.
      for (child in node.children.drop(1).dropLast(1)) {
        appendMarkdownNode(builder, s, metric, child, depth + 1, onLinkClick)
      }
    } finally {
      builder.pop(spanStyle)
    }
  } else if (type == MarkdownElementTypes.INLINE_LINK) {
    // If either part is missing, the link node appends nothing at all, not even its text.
    val destination = node.children.lastOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
      ?: return builder
    var linkText = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT }
      ?: return builder
    // Strip the surrounding brackets from the link text.
    if (linkText.type == MarkdownElementTypes.LINK_TEXT && linkText.children.size >= 2) {
      // No branch handles LINK_TEXT, so this node reaches the fallback, which copies the source
      // from its first to its last kept child. For example, "[a *b*](u)" shows "a *b*" with the
      // asterisks kept and no italics.
      linkText = CompositeASTNode(
        type = MarkdownElementTypes.LINK_TEXT,
        children = linkText.children.subList(1, linkText.children.size - 1),
      )
    }

    // With no destination children nothing is appended, text included.
    if (destination.children.isNotEmpty()) {
      // The URL is the destination's raw source text, and the same string goes to both the
      // annotation and the callback.
      val url = destination.getTextInNode(s)
        .toString()

      builder.pushLink(
        LinkAnnotation.Url(
          url = url,
          linkInteractionListener = { onLinkClick(url) },
        ),
      )
      val spanStyle = builder.pushStyle(metric.linkStyle())
      try {
        appendMarkdownNode(builder, s, metric, linkText, depth + 1, onLinkClick)
      } finally {
        builder.pop(spanStyle)
      }
      // Pops the link pushed before the style, keeping the stack nested: push link, push style,
      // pop style, pop link.
      builder.pop()
    }
  } else if (type == MarkdownElementTypes.UNORDERED_LIST) {
    val items = node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }
    for (item in items) {
      // Each item gets a bullet and two tabs before it and a newline after it. The original list
      // marker is filtered out below.
      builder.append("\u2022\t\t")
      val content = item.children.filter { it.type != MarkdownTokenTypes.LIST_BULLET }
      for (child in content) {
        appendMarkdownNode(builder, s, metric, child, depth + 1, onLinkClick)
      }
      builder.append("\n")
    }
  } else {
    // Any other node type, such as plain text, whitespace, code spans or ordered lists, is copied
    // from the source. A backslash before ASCII punctuation is then removed, so \*x\* becomes *x*.
    val text = node.getTextInNode(s)
      .toString()

    // Unescape backslash-escaped ASCII punctuation.
    builder.append(text.replace("""\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""".toRegex()) { it.unescapedCharacter() })
  }

  return builder
}

/**
 * Returns the punctuation character captured after the backslash, which drops the backslash
 * itself.
 */
private fun MatchResult.unescapedCharacter(): CharSequence {
  return groups[1]?.value ?: ""
}
