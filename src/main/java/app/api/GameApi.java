package app.api;

import app.model.DeviceInfo;
import app.model.GameList;

import l.k0.m_2;
import l.k0.q;
import l.k0.r;

public interface GameApi {

    @l.k0.e_2("games")
    f.b.e_2<GameList> getGames(@r("offset") int offset, @r("limit") int limit);

    @m_2("games/{game_id}/installs")
    f.b.e_2<DeviceInfo> installGame(@q("game_id") String gameId, @l.k0.a_2 DeviceInfo deviceInfo);
}
