/*
 * Holds a profile GUID and ID list and passes both to the DAO's list query.
 */
package achievements2

class AchievementListFlowLambda(private val profileGuid: String, private val ids: List<Int>) {
    suspend operator fun invoke(dao: AchievementDao) = dao.getAchievementListFlow(profileGuid, ids)
}
