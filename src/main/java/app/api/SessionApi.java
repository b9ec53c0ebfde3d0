package app.api;

import app.model.ScoreSubmission;

import java.util.HashMap;

import l.k0.i_2;
import l.k0.m_2;

public interface SessionApi {

    @m_2("/session")
    @i_2("Content-Type: application/json")
    l.b_2<ScoreSubmission> createSession(@l.k0.a_2 HashMap<String, String> map);
}
