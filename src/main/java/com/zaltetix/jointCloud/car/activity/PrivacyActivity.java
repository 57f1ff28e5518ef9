/*
 * Shows a static privacy policy in either English or Chinese, with a back button that closes the
 * screen. The layout is identified through getLayoutID. onCreate relies on the base class to make
 * that layout's views available before it looks them up. It then chooses one of two hard-coded
 * texts from the language value stored in LocalFile and makes the text view scrollable. The class
 * keeps no fields, so every piece of state lives in the views themselves.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.BaseActivity;
import com.zaltetix.jointCloud.base.utils.LocalFile;

/**
 * tip:
 *      隐私
 */
public class PrivacyActivity extends BaseActivity {



    /**
     * Supplies the layout resource to BaseActivity. This class never sets a content view itself,
     * so the views found in onCreate come only from whatever the base class does with this id.
     */
    @Override
    protected int getLayoutID() {
        // activity_privacy must contain a TextView with id content and an ImageView with id
        // iv_back. Otherwise the lookups in onCreate return null or the wrong type, and the calls
        // made on them fail.
        return R.layout.activity_privacy;
    }

    /**
     * Builds the whole screen in one pass: it finds the views, wires the back button, picks the
     * text by language and enables scrolling. Nothing is deferred to later lifecycle callbacks, so
     * a recreated activity, for example after rotation, repeats every step and shows the same
     * text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any findViewById call. If no content view has been set by the time
        // super.onCreate returns, both lookups below yield null and the first method call on them
        // throws.
        super.onCreate(savedInstanceState);
        // The result is typed by assignment through the generic findViewById, so a view with this
        // id that is not a TextView causes a ClassCastException here.
        TextView tvContent = findViewById(R.id.content);

        // Only the back icon is handled. The system back key keeps its default behaviour, which
        // also ends the activity.
        ImageView imageBack = findViewById(R.id.iv_back);
        // finish() ends this activity and does no other work, so the user returns to whatever
        // screen started it.
        imageBack.setOnClickListener(v -> finish());
        // The check is an exact, case-sensitive comparison, so only the value "en" selects
        // English. Any other value, such as "zh", "EN" or "en-US", falls through to the Chinese
        // text. Because equals is called on the returned value, getLanguage must not return null,
        // or this line throws a NullPointerException.
        if (LocalFile.getLanguage().equals("en")) {
            // The English policy is one string built by concatenating literals. Each embedded \n
            // starts a new line in the TextView, and the compiler joins the pieces into a single
            // constant, so this costs no runtime concatenation.
            tvContent.setText("The app respects and protects the privacy of all users of the service. In order to provide you with more accurate and personalized services,\n this application will use and disclose your personal information in accordance with the provisions of this privacy policy.\n" +
                    "However, this application will treat this information with a high degree of diligence and prudence. Except as otherwise provided in this privacy policy, the app will not disclose or provide such information to third parties without your prior permission.\n" +
                    "This privacy policy will be updated from time to time. When you agree to the use agreement of this application service, it is deemed that you have agreed to all contents of this privacy policy. This privacy policy is an integral part of this application service use agreement\n" +
                    "1. Scope of application\n" +
                    "(a) When you use the application network service or visit the web page of this application platform, the information on your browser and computer automatically received and recorded by the application includes but not limited to your IP address, browser type, language used,\n" +
                    " access date and time, software and hardware characteristics information, and web page records you need;\n" +
                    "You understand and agree that the following information is not applicable to this Privacy Policy:\n" +
                    "(a) The relevant information and data collected by this app, including but not limited to the participation activities, transaction information and evaluation details;\n" +
                    "(b) Violation of the law or the application rules and the measures taken by the application against you.\n" +
                    "2. Information use\n" +
                    "(a) The app will not provide, sell, rent, share or trade your personal information to any unrelated third party, except with your prior permission, or the third party and the app (including the app's affiliated companies) provide services for you individually or jointly, \n" +
                    "and after the end of the service, it will be prohibited to access all such materials including those previously accessible.\n" +
                    "(b) This app also does not allow any third party to collect, edit, sell or freely disseminate your personal information by any means. If any user of this application platform is engaged in the above activities, once found, this application has the right to immediately terminate the service agreement with this user.\n" +
                    "3. Information disclosure \n" +
                    "Under the following circumstances, the app will disclose your personal information in whole or in part in accordance with your personal wishes or legal provisions:\n" +
                    "(a) Disclosure to a third party with your prior consent;\n" +
                    "(b) In order to provide the products and services you require, you must share your personal information with a third party;\n" +
                    "(c) According to the relevant provisions of the law or the requirements of the administrative or judicial organs, disclose to the third party or the administrative or judicial organs;\n" +
                    "(d) If you violate the relevant laws and regulations of China or this application service agreement or relevant rules, you need to disclose to a third party;\n" +
                    "(e) If you are a qualified intellectual property complainant and have filed a complaint, you should disclose it to the complainee at the request of the complainee, so that both parties can handle the possible right dispute;\n" +
                    "(f) In a transaction created on the application platform, if any party to the transaction has fulfilled or partially fulfilled the transaction obligations and made a request for information disclosure, the application has the right to decide to provide the user with the necessary information such as the contact information of the other party to facilitate the completion of the transaction or the settlement of disputes.\n" +
                    "(g) Other disclosures that the app considers appropriate in accordance with laws, regulations or website policies.\n" +
                    "4. Information storage and exchange\n" +
                    "The information and data about you collected by this app will be saved on the servers of this app and / or its affiliated companies. These information and data may be sent to your country, region or the place where this app collects information and data, and be accessed, stored and displayed abroad.\n" +
                    "5. Use of cookie\n" +
                    "(a) If you do not refuse to accept cookies, the app will set or access cookies on your computer so that you can log in or use the services or functions of the app platform that depend on cookies. Using cookies in this app can provide you with more thoughtful personalized services, including promotion services.\n" +
                    "(b) You have the right to accept or reject cookies. You can refuse to accept cookies by modifying your browser settings. However, if you choose to refuse to accept cookies, you may not be able to log in or use the network services or functions of the app that depend on cookies.\n" +
                    "(c) This policy will apply to information obtained through cookies created by this app.\n" +
                    "6. Information security\n" +
                    "(a) This application account has security protection function. Please keep your user name and password information properly. This application will ensure that your information will not be lost, abused and altered by encrypting the user password and other security measures. Despite the above security measures, please also note that there is no \"perfect security measures\" on the information network.\n" +
                    "(b) When using this application network service to conduct online transactions, you will inevitably have to ask the trading partner or potential trading partner\n" +
                    "7. Changes to this Privacy Policy\n" +
                    "(a) If we decide to change the privacy policy, we will publish these changes in this policy, on our website and in places we think appropriate, so that you can understand how we collect and use your personal information, who can access it, and under what circumstances we will disclose it. \n" +
                    "(b) The company reserves the right to modify this policy at any time, so please check it frequently. If there is any significant change to this policy, we will inform you through the website.\n" +
                    "Please protect your personal information properly and provide it to others only when necessary. If you find that your personal information is leaked, especially the user name and password of the app, please contact the customer service of the app immediately so that the app can take corresponding measures.");
        } else {
            // This is the default branch for every language value other than "en". It holds the
            // Chinese version of the policy as one concatenated literal, and blank lines come from
            // consecutive \n characters. The two versions are maintained separately, so a wording
            // change has to be made in both strings.
            tvContent.setText("示例企业（以下简称本应用）尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。 但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。 本应用会不时更新本隐私权政策。 如果您不同意本隐私政策中的任何内容，请立即停止使用或访问我们的产品和服务。若您对本政策有任何问题，请联系：privacy@mail.example。\n" +
                    "\n" +
                    "关于我们\n" +
                    "\n" +
                    "资产保镖的运营者为示例企业\n" +
                    "注册地址为示范大道100号\n" +
                    "\n" +
                    "1. 适用范围\n" +
                    "(a) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                    "您了解并同意，以下信息不适用本隐私权政策：\n" +
                    "(a) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                    "(b) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                    "2. 信息使用\n" +
                    "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                    "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n" +
                    "3. 信息披露\n" +
                    "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                    "(a) 经您事先同意，向第三方披露；\n" +
                    "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                    "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                    "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n" +
                    "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                    "(f) 在本应用平台上创建的某一交易中，如交易任一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                    "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                    "4. 信息存储和交换\n" +
                    "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                    "5. Cookie的使用\n" +
                    "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。\n" +
                    "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
                    "(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
                    "6. 信息安全\n" +
                    "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                    "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对\n" +
                    "7.本隐私政策的更改\n" +
                    "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
                    "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
                    "请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。");
        }
        // Makes the TextView scroll its own text with touch gestures instead of relying on a
        // surrounding ScrollView. getInstance returns a shared instance, so no new object is
        // created per screen. The method is attached after setText, but it applies to whichever
        // text is currently set, so the order of these two calls does not matter.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
