/*
 * Shows the end-of-quiz result: onCreate copies the counts kept by quiz into the tally views,
 * picks a rating and streams confetti. Unless the stored purFlag equals the R.string.Boolean
 * resource, Unity Ads is initialized and an interstitial is loaded, which the retry and close
 * cards show when ready. Both onResume and onPause run checkvpn, which finishes this screen and
 * opens Vpn when an up interface looks like a tunnel. A back press shows a toast and records its
 * time.
 */
package com.daldefen.learncprogramming

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.learn.BooleanConstants
import app.support.Helpers
import com.daldefen.learncprogramming.Billing.Vpn
import com.unity3d.ads.UnityAds
import java.net.NetworkInterface
import java.util.Collections
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class result : AppCompatActivity() {

    val unityGameID = "YOUR_UNITY_GAME_ID"
    val interstitialPlacementID = "Interstitial_3"
    val testMode = BooleanConstants.FALSE_FLAG
    /**
     * Read once in onCreate, and both card listeners compare this captured value, so a later
     * change to the preference is not seen until the activity is created again.
     */
    var purFlag: String? = null
    var backButtonPressTime: Long = 0
    var backExitToast:Toast?= null
    var correctCount: Int = 0
    var wrongCount: Int = 0
    var totalCount: Int = 0
    lateinit var correctView: TextView
    lateinit var totalView: TextView
    lateinit var wrongView: TextView
    lateinit var scoreView: TextView

    lateinit var retryCard: CardView
    lateinit var closeCard: CardView
    var vpnStatus: String? = null
    public override fun onBackPressed() {
        if (backButtonPressTime + 1 > System.currentTimeMillis()) {
            backExitToast?.cancel()
            AppExit.exit()
            return
        } else {
            backExitToast =Toast.makeText(baseContext, "Press Home To Exit", Toast.LENGTH_SHORT)
            backExitToast?.show()
        }

        backButtonPressTime = System.currentTimeMillis();
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Helpers.applyConfiguration(this, resources.configuration)

        setContentView(R.layout.activity_result)

        purFlag = getSharedPreferences("purFlag", Context.MODE_PRIVATE).getString("purFlag","")

        if(purFlag != getString(R.string.Boolean)){
            UnityAds.initialize(this, unityGameID, testMode)
            UnityAds.load(interstitialPlacementID);
            // With a null listener nothing here reacts to load or show events; isReady is polled
            // at click time instead.
            UnityAds.setListener(null)
        }
        val viewKonfetti = findViewById<KonfettiView>(R.id.viewKonfetti)

        val particleSystem = viewKonfetti.build()
        particleSystem.addColors(
            Color.parseColor("#f4306d"),
            Color.parseColor("#fce18a"),
            Color.parseColor("#ff726d"),
            Color.parseColor("#b48def")
    )
        particleSystem.setDirection(0.0, 359.0)
        particleSystem.setSpeed(1.0f, 5f)
        particleSystem.setFadeOutEnabled(true)
        particleSystem.setTimeToLive(4000L)

    val shape = Shape.RECT
    val size = Size(12, 5f)
        val shape1 = Shape.CIRCLE
    particleSystem.addShapes(shape, shape1)
        particleSystem.addSizes(size)
        particleSystem.setPosition(950f, -40f, -40f, -40f)

        // 120 particles per second for 5 seconds
        particleSystem.streamFor(120, 5000L)


            // quiz is referenced by class name, so these are its static or companion values, left
            // there by the quiz that just ran.
            correctCount = quiz.correctCount
            wrongCount = quiz.wrongCount
            totalCount = quiz.totalCount

            correctView = findViewById(R.id.sahi_num)
        totalView = findViewById(R.id.pura_num)
        wrongView = findViewById(R.id.galat_num)
        scoreView = findViewById(R.id.scoreview)
        totalView.setText(totalCount.toString())
        correctView.setText(correctCount.toString())
        wrongView.setText(wrongCount.toString())

            retryCard = findViewById(R.id.card1)
        retryCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(purFlag == getString(R.string.Boolean)) {
                    finish()
                    // finish() only marks this activity to close, so the new quiz is still started
                    // from it.
                    var i = Intent(this@result, quiz::class.java)
                    startActivity(i)
                }
                else{
                    finish()
                    var i = Intent(this@result, quiz::class.java)
                    startActivity(i)
                    // If the interstitial has not loaded yet, retry goes on without an ad.
                    if(UnityAds.isReady(interstitialPlacementID)) {
                        UnityAds.show(this@result, interstitialPlacementID);
                    }

                }
            }


    })

        closeCard = findViewById(R.id.card2)
        closeCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(purFlag == getString(R.string.Boolean)) {
                    finish()
                }
                else{

                    if(UnityAds.isReady(interstitialPlacementID)) {
                        UnityAds.show(this@result, interstitialPlacementID);
                    }
                    finish()

                }

            }
        })


        // Checked in order, and the first match wins. 10 of 10 gives Expert, 5 right and 5 wrong
        // or 7 right and 3 wrong give Average, and 3 right and 7 wrong gives Need Practice. 0 of 0
        // also counts as Expert.
        if (correctCount == totalCount) {
            scoreView.setText(" Expert")
        } else if (correctCount == wrongCount) {
            scoreView.setText(" Average")
        } else if (correctCount > wrongCount) {
            scoreView.setText(" Average")
        } else {
            scoreView.setText(" Need Practice")
        }

    }

    // Leaves this screen and opens the VPN notice when a tunnel interface is up
    fun checkvpn()
    {
        val networkList = ArrayList<String>()
        try {
            // getNetworkInterfaces may return null, and Collections.list then throws. The empty
            // catch leaves the list as collected so far, which reads as no VPN.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (intf.isUp ) {
                    // Trailing digits are removed, so tun0 is stored as tun and ppp1 as ppp.
                    networkList.add(intf.name.replace(Regex("\\d+$"), ""))
                }
            }
        } catch (ex: Exception) {
        }
        // Only interfaces that are up are listed, without their trailing number; `or` evaluates all
        // four checks.
        var vpnInUse = networkList.contains("tun0") or
                networkList.contains("tun") or
                networkList.contains("ppp") or
                networkList.contains("pptp")
        vpnStatus =vpnInUse.toString()
        // The isFinishing check stops a second launch: after onResume finishes the screen, the
        // following onPause runs checkvpn again but skips this branch.
        if(vpnStatus == "true" && !isFinishing)
        {
            finish()
            var i = Intent(this, Vpn::class.java)
            startActivity(i)
        }

    }
    override fun onPause() {
        checkvpn()
        super.onPause()
    }
    override fun onResume() {
        checkvpn()

        super.onResume()
    }

}
