/*
 * Holds a profile GUID and passes it to the DAO's entries query.
 */
package achievements2

class AchievementEntriesFlowLambda(private val profileGuid: String) {
    suspend operator fun invoke(dao: AchievementDao) = dao.getAchievementEntriesFlow(profileGuid)
}
