/*
 * Holds a page fragment together with the section models built from it, and can extend an earlier
 * page with the sections of a newly fetched one.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ElementData
// The page fragment of the discovery page, under the name this model gives it
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as PageFragment

sealed interface ServerElementPageData : ElementData<PageFragment> {

  /**
   * @param data the page fragment
   * @param sections the sections built from the page fragment
   */
  data class PageData(
    override val data: PageFragment,
    val sections: List<ServerElementSectionData>,
  ) : ServerElementPageData {

    /**
     * The page's display string; empty when the page has none.
     */
    @JvmField
    val title: String = data.pinotSectionListPageSummary.displayString.orEmpty()

    /**
     * This builds sections from this fragment alone; the two-argument constructor passes the
     * earlier section count, for example 4, so the new sections are built from offset 4 and placed
     * after those 4.
     */
    constructor(
      data: PageFragment,
    ) : this(
      data,
      buildSectionDataList(data),
    )

    /**
     * Appends the sections of [data] after the sections already held by [previous].
     */
    constructor(
      data: PageFragment,
      previous: PageData?,
    ) : this(
      data,
      (previous?.sections ?: emptyList()) + buildSectionDataList(
        data,
        previous?.sections?.size ?: 0,
      ),
    )
  }
}
