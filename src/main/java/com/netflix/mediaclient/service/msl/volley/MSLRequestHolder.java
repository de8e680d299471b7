/*
 * Pairs a name with a diff value in package-private fields set by the constructor.
 */
package com.netflix.mediaclient.service.msl.volley;

public final class MSLRequestHolder {
  String name;
  com.netflix.msl.i.diff metric;

  public MSLRequestHolder(String name, com.netflix.msl.i.diff metric) {
    this.name = name;
    this.metric = metric;
  }
}
