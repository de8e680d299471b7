/*
 * Maps login failure information to StatusMessageError values. statusFromKey compares a string key
 * against five decoded keys, and statusFromError switches over every LoginFailureCause constant.
 * Both attach an optional text as the message and then set retryable. The keys are filled by
 * initStrings from the object's init before either lookup can run.
 */
package auth.signin

import app.graphql.LocalizedString2
import app.graphql.schema.LoginFailureCause
import app.lifecycle.StatusMessageError
import com.netflix.mediaclient.StatusCode

object StatusMapper {
    private lateinit var firstErrorKey: String
    private lateinit var secondErrorKey: String
    private lateinit var thirdErrorKey: String
    private lateinit var fourthErrorKey: String
    private lateinit var fifthErrorKey: String

    init {
        initStrings(false)
    }

    /**
     * Passing true repeats the decoding; the keys come out the same.
     */
    fun initStrings(twice: Boolean) {
        if (twice) initStrings(false)
        firstErrorKey = Credentials.decode("")
        secondErrorKey = Credentials.decode("")
        thirdErrorKey = Credentials.decode("")
        fourthErrorKey = Credentials.decode("")
        fifthErrorKey = Credentials.decode("")
    }

    /**
     * Branches are tested top to bottom, so if two decoded keys are equal, the earlier branch
     * wins; any unmatched key gives H0.
     */
    fun statusFromKey(key: String, message: String?): StatusMessageError {
        val status: StatusMessageError =
            when (key) {
                fourthErrorKey -> StatusMessageError(StatusCode.E0)
                thirdErrorKey -> StatusMessageError(StatusCode.G0)
                fifthErrorKey -> StatusMessageError(StatusCode.K0)
                secondErrorKey -> StatusMessageError(StatusCode.F0)
                firstErrorKey -> StatusMessageError(StatusCode.J0)
                else -> StatusMessageError(StatusCode.H0)
            }
        // Only a non-null message sets retryable; otherwise the status keeps whatever default
        // StatusMessageError gives it.
        if (message != null) {
            status.message = message
            status.retryable = true
        }
        return status
    }

    /**
     * The when has no else, so adding a LoginFailureCause constant stops compilation until it gets
     * a branch here.
     */
    fun statusFromError(type: LoginFailureCause, string: LocalizedString2?): StatusMessageError {
        val status: StatusMessageError =
            when (type) {
                LoginFailureCause.UnexpectedError -> StatusMessageError(StatusCode.A)
                LoginFailureCause.Code1 -> StatusMessageError(StatusCode.B)
                LoginFailureCause.NotLoggedIn -> StatusMessageError(StatusCode.C)
                // Three profile-related causes share the single code i1.
                LoginFailureCause.ProfilesAlreadyExist,
                LoginFailureCause.NoProfilesExist,
                LoginFailureCause.NoSubProfileExistsForParentProfile -> StatusMessageError(StatusCode.i1)

                LoginFailureCause.Code4 -> StatusMessageError(StatusCode.D)
                LoginFailureCause.Code5 -> StatusMessageError(StatusCode.E)
                LoginFailureCause.CallingInvalidEndpointForStrategy -> StatusMessageError(StatusCode.F)
                LoginFailureCause.ProhibitedForCurrentUser -> StatusMessageError(StatusCode.G)
                LoginFailureCause.InternalError -> StatusMessageError(StatusCode.H)
                LoginFailureCause.AddFriendFailed -> StatusMessageError(StatusCode.I)
                LoginFailureCause.ConnectToIdentityError -> StatusMessageError(StatusCode.M0)
                LoginFailureCause.ConnectToMessagingError -> StatusMessageError(StatusCode.J)
                LoginFailureCause.WrongPassword -> StatusMessageError(StatusCode.k)
                LoginFailureCause.WrongEmail -> StatusMessageError(StatusCode.l)
            }
        // The message and retryable flag are set only when both the localized string and its value
        // are non-null; otherwise the plain status from the when is returned.
        return string?.value?.let { value ->
            status.apply {
                message = value
                retryable = true
            }
        } ?: status
    }
}
