/*
 * Marker interface with no members; payloads implementing it can be passed to TraceModel.getOne.
 */
package com.syritra.jgdc.util.trace;

public interface Trace {}
