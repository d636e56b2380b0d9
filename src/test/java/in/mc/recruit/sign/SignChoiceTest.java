package in.mc.recruit.sign;

import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.signIn;
import static in.mc.recruit.sign.SignTestKit.started;
import static in.mc.recruit.sign.SignTestKit.tap;
import static in.mc.recruit.sign.SignTestKit.user;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.business.BusinessMainActivity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.sign.business.personinfo.PersonInfoActivity;
import recruitserver.User;

/** Choosing the role: a user with both profiles switches; an unfinished profile is filled in first. */
@RunWith(RobolectricTestRunner.class)
public class SignChoiceTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    private SignChoiceTypeActivity chooser(User u) throws Exception {
        signIn(u);
        return Robolectric.buildActivity(SignChoiceTypeActivity.class).setup().get();
    }

    @Test
    public void userWithBothProfilesSwitchesRole() throws Exception {
        User u = user("currentstatus", 2, "isperfectcuser", 1, "isperfectbuser", 1, "isinvitation", 1);
        SignChoiceTypeActivity a = chooser(u);
        tap(a.findViewById(R.id.btnToB));
        TestServer.waitForRequests();
        assertEquals(BusinessMainActivity.class.getName(), started(a));
        assertEquals(1, u.role());

        tap(a.findViewById(R.id.btnToC));
        TestServer.waitForRequests();
        assertEquals(CustomerMainActivity.class.getName(), started(a));
        assertEquals(2, u.role());
    }

    @Test
    public void unfinishedEmployerProfileIsFilledInFirst() throws Exception {
        User u = user("currentstatus", 2, "isperfectcuser", 1);
        SignChoiceTypeActivity a = chooser(u);
        tap(a.findViewById(R.id.btnToB));
        assertEquals(PersonInfoActivity.class.getName(), started(a));
        assertEquals(0, TestServer.pendingRequests());
        assertEquals(2, u.role());
    }
}
