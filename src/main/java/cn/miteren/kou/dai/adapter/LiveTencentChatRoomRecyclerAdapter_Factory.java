/*
 * Supplies chat room adapters to Dagger. Each get call constructs a new adapter with its
 * no-argument constructor and runs it through the members injector before returning it. create
 * wraps a given injector in a factory, which holds the injector for its whole lifetime.
 */
package cn.miteren.kou.dai.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveTencentChatRoomRecyclerAdapter_Factory implements Factory<LiveTencentChatRoomRecyclerAdapter> {
  private final MembersInjector<LiveTencentChatRoomRecyclerAdapter>
      liveTencentChatRoomRecyclerAdapterMembersInjector;

  public LiveTencentChatRoomRecyclerAdapter_Factory(
      MembersInjector<LiveTencentChatRoomRecyclerAdapter>
          liveTencentChatRoomRecyclerAdapterMembersInjector) {
    this.liveTencentChatRoomRecyclerAdapterMembersInjector =
        liveTencentChatRoomRecyclerAdapterMembersInjector;
  }

  @Override
  public LiveTencentChatRoomRecyclerAdapter get() {
    // The adapter needs no constructor arguments, so the members injector is this factory's only
    // dependency.
    return MembersInjectors.injectMembers(
        liveTencentChatRoomRecyclerAdapterMembersInjector, new LiveTencentChatRoomRecyclerAdapter());
  }

  public static Factory<LiveTencentChatRoomRecyclerAdapter> create(
      MembersInjector<LiveTencentChatRoomRecyclerAdapter>
          liveTencentChatRoomRecyclerAdapterMembersInjector) {
    return new LiveTencentChatRoomRecyclerAdapter_Factory(
        liveTencentChatRoomRecyclerAdapterMembersInjector);
  }
}
