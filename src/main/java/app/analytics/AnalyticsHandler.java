/*
 * Holds an analytics provider, a list of listener entries and two replaceable sinks, and registers
 * an AnalyticsListener bound to itself as soon as it is built. Both sinks are volatile, so a
 * replacement written on one thread is seen by readers on another.
 */
package app.analytics;

import events.DefaultEventSink;
import events.EventSink;
import events.ListenerEntry;

import java.util.ArrayList;
import java.util.List;

import logger.LogSink;

import measurement.AnalyticsApi;

import inject.Provider;

import registry.AnalyticsRegistry;

import sinks.NullLogSink;

public class AnalyticsHandler {

  public final Provider<AnalyticsApi> analyticsSource;

  public volatile EventSink eventLogger;
  public final List<ListenerEntry> listeners;
  public volatile LogSink logSink;

  public AnalyticsHandler(Provider<AnalyticsApi> analyticsSource) {
    DefaultEventSink defaultEventSink = new DefaultEventSink();
    NullLogSink nullLogSink = new NullLogSink();
    this.analyticsSource = analyticsSource;
    this.eventLogger = defaultEventSink;
    listeners = new ArrayList<>();
    this.logSink = nullLogSink;

    // The provider passed in must also be an AnalyticsRegistry, otherwise this cast throws
    // ClassCastException. Every field is assigned before the listener is created and given this
    // handler.
    AnalyticsListener listener = new AnalyticsListener(this);
    ((AnalyticsRegistry) analyticsSource).registerListener(listener);
  }
}
