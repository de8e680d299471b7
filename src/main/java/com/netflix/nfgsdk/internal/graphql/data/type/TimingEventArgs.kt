/*
 * Holds optional device facts (memory in MB, manufacturer, model, OS API level, chipset and
 * chipset hardware, WebView package and version, form factor, and nrdp device model) as a GraphQL
 * input value. Every field defaults to Optional.Absent, so callers pass only what they know.
 * equals, hashCode and toString all walk the same ten fields in the same order, so a field added
 * to the constructor must be added to all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TimingEventArgs(
  val memoryInMB: Optional<Int?> = Optional.Absent,
  val manufacturer: Optional<String?> = Optional.Absent,
  val modelName: Optional<String?> = Optional.Absent,
  val osApi: Optional<Int?> = Optional.Absent,
  val chipset: Optional<String?> = Optional.Absent,
  val chipsetHardware: Optional<String?> = Optional.Absent,
  val webViewPackageName: Optional<String?> = Optional.Absent,
  val webViewVersionName: Optional<String?> = Optional.Absent,
  val formFactor: Optional<String?> = Optional.Absent,
  val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Instances of other types, including subclasses of nothing else, fail here before any field
    // is read.
    if (other !is TimingEventArgs) return false

    // Equal only when all ten Optionals match. Absent and Present(null) are different Optional
    // values, so an omitted field never equals one set explicitly to null.
    if (memoryInMB != other.memoryInMB) return false
    if (manufacturer != other.manufacturer) return false
    if (modelName != other.modelName) return false
    if (osApi != other.osApi) return false
    if (chipset != other.chipset) return false
    if (chipsetHardware != other.chipsetHardware) return false
    if (webViewPackageName != other.webViewPackageName) return false
    if (webViewVersionName != other.webViewVersionName) return false
    if (formFactor != other.formFactor) return false
    if (nrdpDeviceModel != other.nrdpDeviceModel) return false

    return true
  }

  override fun hashCode(): Int{
    // Folds the ten field hashes with multiplier 31, wrapping silently on Int overflow. For
    // example, if the first two hashes were 1 and 2, the value after the second step is 31*1+2 =
    // 33.
    var result = memoryInMB.hashCode()
    result = 31 * result + manufacturer.hashCode()
    result = 31 * result + modelName.hashCode()
    result = 31 * result + osApi.hashCode()
    result = 31 * result + chipset.hashCode()
    result = 31 * result + chipsetHardware.hashCode()
    result = 31 * result + webViewPackageName.hashCode()
    result = 31 * result + webViewVersionName.hashCode()
    result = 31 * result + formFactor.hashCode()
    result = 31 * result + nrdpDeviceModel.hashCode()
    return result
  }

  override fun toString(): String{
    // The printed label is NGPAndroidSdkConfigParams rather than the class name, so searches in
    // logs must use that string.
    return "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, webViewPackageName=$webViewPackageName, webViewVersionName=$webViewVersionName, formFactor=$formFactor, nrdpDeviceModel=$nrdpDeviceModel)"
  }
}
