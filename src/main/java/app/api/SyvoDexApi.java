package app.api;

import app.model.CompetitionSummary;

import i.h0;

import java.util.HashMap;

import l.k0.i_2;
import l.k0.m_2;

public interface SyvoDexApi {

    @l.k0.e_2("mega-play")
    f.b.e_2<CompetitionSummary> getSyvoDex();

    @m_2("mega-play/join")
    @i_2("Content-Type: application/json")
    l.b_2<h0> joinSyvoDex(@l.k0.a_2 HashMap<String, String> time);
}
