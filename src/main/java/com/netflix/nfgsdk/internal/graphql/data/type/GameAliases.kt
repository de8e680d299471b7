/*
 * Other names under which the Game and BaseGame type descriptors list their interfaces: Game
 * implements BaseGame, Node, NrtsBillboardHiddenItemEntity, PromotableVideo and UnifiedEntity, and
 * BaseGame the last three, each list in the schema's alphabetical order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias GmsCustomerPortalModalState = BaseGameInterface
typealias GoogleAssistantSlotModalState = UnifiedEntity
typealias GameEntityInterface = UnifiedEntity
