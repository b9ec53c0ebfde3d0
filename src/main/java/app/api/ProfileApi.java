package app.api;

import app.model.UserProfile;

import i.e0;

import java.util.HashMap;

import l.c0;
import l.k0.l_2;
import l.k0.n_2;

public interface ProfileApi {

    @l.k0.e_2("/profile")
    f.b.e_2<UserProfile> getProfile();

    @n_2("/profile/picture")
    f.b.e_2<UserProfile> uploadPicture(@l.k0.h_2("Content-Type") String type,
                                     @l.k0.a_2 e0 body);

    @n_2("/profile/kyc-picture")
    f.b.e_2<UserProfile> uploadKycPicture(@l.k0.h_2("Content-Type") String type,
                                   @l.k0.a_2 e0 body);

    @l_2("/profile")
    f.b.e_2<c0<UserProfile>> updateProfile(@l.k0.a_2 HashMap<String, String> map);
}
