/*
 * Holds one user's guid, profile name, non-member flag and membership status, filled either from a
 * JSON string or directly, and turned back into JSON by toString. The JSON constructor treats a
 * null or empty string as an empty object, so every key reads as absent. toString writes the same
 * keys, so its output can be fed back into that constructor.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserLeaf
  implements User
{
  private String userGuid;
  private String profileName;
  private boolean nonMember;
  private MembershipStatus membershipStatus;

  public UserLeaf(String json)
  {
    try
    {
      JSONObject jsonObject;
      if(StringUtils.isEmpty(json))
        jsonObject = new JSONObject();
      else
        jsonObject = new JSONObject(json);
      // isNull is true both for a missing key and for an explicit JSON null, so either case leaves
      // the field null.
      this.userGuid = !jsonObject.isNull("userGuid") ? jsonObject.getString("userGuid") : null;
      this.profileName = !jsonObject.isNull("profileName") ? jsonObject.getString("profileName") : null;
      // a missing flag counts as a non-member
      this.nonMember = !jsonObject.isNull("isNonMember") ? jsonObject.getBoolean("isNonMember") : true;
      String rawStatus = null;
      if(!jsonObject.isNull("membershipStatus"))
        rawStatus = jsonObject.getString("membershipStatus");
      // An absent status becomes UNKNOWN__ rather than null, and a present string goes through
      // fromRawValue.
      this.membershipStatus = rawStatus != null ? MembershipStatus.Companion.fromRawValue(rawStatus) : MembershipStatus.UNKNOWN__;
    }
    catch (JSONException e)
    {
      // After a parse failure, fields set before the error keep their values and the rest stay at
      // Java defaults, so nonMember is false and membershipStatus is null.
      Log.error("User", "failed to create json string=" + json + " exception =" + e);
    }
  }

  public UserLeaf(String userGuid, String profileName, boolean nonMember, MembershipStatus membershipStatus)
  {
    this.userGuid = userGuid;
    this.profileName = profileName;
    this.nonMember = nonMember;
    this.membershipStatus = membershipStatus;
  }

  @Override
  public final String getProfileName()
  {
    return this.profileName;
  }

  @Override
  public final boolean isNonMember()
  {
    return this.nonMember;
  }

  @Override
  public final MembershipStatus getMembershipStatus()
  {
    return this.membershipStatus;
  }

  @Override
  public final String getUserGuid()
  {
    return this.userGuid;
  }

  @Override
  public final String toString()
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      jsonObject.put("userGuid", getUserGuid());
      jsonObject.put("profileName", getProfileName());
      jsonObject.put("isNonMember", isNonMember());
      MembershipStatus status = this.membershipStatus;
      // Status is null only after a failed parse or via the four-argument constructor, and then
      // the key is left out.
      if(status != null)
        jsonObject.put("membershipStatus", status.getRawValue());
    }
    catch (JSONException e)
    {
      Log.error("User", "failed in json string " + e);
    }
    Log.debug("User", "user string= %s", jsonObject);
    return jsonObject.toString();
  }
}
