/*
 * Suspend block that inserts one slot row into the owner's database using its profile and request
 * ids.
 */
package app.alrenex

import kotlinx.coroutines.CoroutineScope

class ProfileSlotLambda(private val owner: SlotOperation, private val slotId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.databaseManager.insertSlot(owner.profileGuid, owner.reqUuid, slotId)
    }
}
