/*
 * Holds a profile GUID and passes it to the DAO's ID query.
 */
package achievements2

class AchievementIdsLambda(private val profileGuid: String) {
    suspend operator fun invoke(dao: AchievementDao) = dao.getAchievementIds(profileGuid)
}
