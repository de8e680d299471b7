/*
 * Other names under which the section fragment data (PinotSectionData) names the section
 * fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

typealias PinotZeroItemsSectionData = PinotZeroItemsSection
typealias PinotSingleItemSectionData = SingleItemSection
typealias PinotCarouselSectionData = PinotCarouselSection
typealias PinotGallerySectionData = PinotGallerySection
typealias PinotListSectionData = PinotListSection
