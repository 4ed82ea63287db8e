/*
 * Assembles a fixed, in-memory configuration tree for 51 components and returns it as a list from
 * createList. Each list element is an insertion-ordered map holding a "component" map (name and
 * namespace) followed by a "properties" map of string settings, most of them service base URLs.
 * The nesting is built with a Stack of containers: whichever container is on top receives the next
 * put, so each push of a child map is paired with a pop once its keys are written. Nothing is read
 * from outside and the class has no fields, so each call produces a new, independent tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Holds no fields. Every value it returns is written inline in createList, so changing a setting
 * means editing the matching put call in the block for that component.
 */
public class G_app_service implements IJsonListCreator {
    /**
     * The no-argument constructor does no setup work, so createList can be called on a new
     * instance right away, as often as needed.
     */
    public G_app_service() {
        // Never runs; only references Hack.
        if (Boolean.FALSE) {
            // Boolean.FALSE unboxes to false, so this body is skipped at run time while the class
            // literal still appears in the compiled code.
            System.out.println(Hack.class);
        }
    }

    // Builds one entry per component: its "component" (name, namespace) and its "properties".
    @Override
    public ArrayList<Object> createList() {
        // The stack mirrors how deep the tree being written is. The bottom is the result list,
        // then an entry map, then either that entry's component map or its properties map. Depth
        // never exceeds three, and at the end of each component block it is back to one, holding
        // just the list.
        Stack<Object> st = new Stack<>();
        // Reused in each block as the typed view of the list at the bottom of the stack. The cast
        // only succeeds while the stack is balanced, so an unmatched push in an earlier block
        // would surface here as a ClassCastException.
        ArrayList<Object> temp;
        // Scratch reference to whichever map is currently on top. It is reassigned right before
        // each batch of puts because the top changes after every push and pop.
        Object peek1De;
        // Initial capacity 51 equals the number of component blocks below, so the list holds every
        // entry without growing. Adding or removing a block only changes that fit, not the result.
        ArrayList<Object> list1 = new ArrayList<>(51);
        // Seeding the stack with the list lets each block start with a peek instead of naming
        // list1 directly. After the last block the stack again holds only this list.
        st.push(list1);
        {
            // Block for the component named wallet. Each block repeats the same shape: add an
            // entry map to the list, push and fill its component map, pop, push and fill its
            // properties map, pop, then pop the entry map.
            temp = (ArrayList<Object>) st.peek();
            // The entry map gets capacity 2 because it receives exactly the two keys "component"
            // and "properties". LinkedHashMap keeps them in that insertion order when iterated.
            st.push(new LinkedHashMap<>(2));
            // The map is added to the list while still empty. Later puts go into this same object,
            // so the list ends up holding the filled map.
            temp.add(st.peek());
            {
                // At this point the top of the stack is the entry map, so the "component" key put
                // below lands on it and not on the list.
                peek1De = st.peek();
                // Pushing the child before storing it makes st.peek() both the value stored under
                // "component" and the target of the name and namespace puts that follow.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    // The top is now the component map. Name and namespace together identify which
                    // component the following properties belong to.
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "wallet");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                // Popping makes the entry map the top again. Without this pop, "properties" would
                // be nested inside the component map instead of sitting beside it.
                st.pop();

                // peek1De is refreshed because it still points at the component map from the
                // previous step.
                peek1De = st.peek();
                // Capacity 5 matches the five settings put below. Capacity is only a starting
                // size, so extra puts would still be stored.
                st.push(new LinkedHashMap<>(5));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    // Five string settings: four HTTPS base URLs plus wallet_env, which is the
                    // text "8" rather than an Integer, so any reader gets a String. The keys are
                    // inserted in ASCII order, which is also their iteration order.
                    // wallet_protocol_host keeps its trailing slash as part of the value.
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("loveFund_host", "https://accountancy.app.example");
                    ((Map<String, Object>) peek1De).put("uc_host", "https://aqapi.app.example");
                    ((Map<String, Object>) peek1De).put("wallet_env", "8");
                    ((Map<String, Object>) peek1De).put("wallet_host", "https://zhifu.app.example");
                    ((Map<String, Object>) peek1De).put("wallet_protocol_host", "https://pbl-h5-page.svc.example/");
                }
                // Closes the properties map, so the entry map is on top again.
                st.pop();
            }
            // Closes the entry map so the stack holds only list1, the state the next block's cast
            // depends on.
            st.pop();
        }

        {
            // Block for cscom, in namespace com.nd.sdp.library; no other block uses that
            // namespace. Its two properties are plain HTTP base URLs ending in a slash.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "cscom");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.library");
                }
                st.pop();

                peek1De = st.peek();
                // ContentBaseUrl and ContentDownBaseUrl are written again, with the same values,
                // in the uc_component block. Each block builds its own map, so editing one leaves
                // the other unchanged.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("ContentBaseUrl", "http://cs.app.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("ContentDownBaseUrl", "http://cdncs.app.example/v0.1/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-compulsory-learning-business, which has a single property.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-compulsory-learning-business");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Capacity 1 for the lone eforcelearn2_host entry. The same URL also appears under
                // that key in the elearning and elearning-configs blocks, as separate entries.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("eforcelearn2_host", "http://auxo-forcestudy2-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for train, in namespace com.nd.elearning, which the exam-center block also
            // uses.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "train");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.elearning");
                }
                st.pop();

                peek1De = st.peek();
                // The single train2_host value is the same string used for train2_host in the
                // elearning and elearning-configs blocks. Each copy is an independent map entry.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("train2_host", "http://elearning-train-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for pblcomponent, in namespace com.nd.pbl. The only other block using that
            // namespace is pblrankinglist near the end.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "pblcomponent");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.pbl");
                }
                st.pop();

                peek1De = st.peek();
                // Nine settings. dailyPage is a full page URL whose query string and #/daily
                // fragment are stored verbatim. envInt is the string "8", not a number. h5Host
                // names the same host as wallet_protocol_host in the wallet block but has no
                // trailing slash.
                st.push(new LinkedHashMap<>(9));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("dailyPage", "https://sign-daily-completion.svc.example/?_maf_menu_ids=none#/daily");
                    ((Map<String, Object>) peek1De).put("envInt", "8");
                    ((Map<String, Object>) peek1De).put("guardHost", "https://pbl4guard.svc.example");
                    ((Map<String, Object>) peek1De).put("h5Host", "https://pbl-h5-page.svc.example");
                    ((Map<String, Object>) peek1De).put("levelHost", "https://level4culture.svc.example");
                    ((Map<String, Object>) peek1De).put("signHost", "https://im-sign.svc.example");
                    ((Map<String, Object>) peek1De).put("signOutHost", "https://sign-out.svc.example");
                    ((Map<String, Object>) peek1De).put("taskHost", "https://pbl4task.svc.example");
                    ((Map<String, Object>) peek1De).put("userHost", "https://pbl4user.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for cloud-atlas-component-bussiness, in namespace
            // com.nd.sdp.component.cloudatlas.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "cloud-atlas-component-bussiness");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component.cloudatlas");
                }
                st.pop();

                peek1De = st.peek();
                // One property, cloud_atlas_host. Its value ends with a slash, and that slash is
                // part of the stored string.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("cloud_atlas_host", "http://cloud-atlas-collection.oth.web.svc.example/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearning, in namespace com.nd.hy, which the e-exam block shares.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearning");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.hy");
                }
                st.pop();

                peek1De = st.peek();
                // The second-largest properties map after elearning-configs: 27 entries, capacity
                // 27. Several keys reuse one URL. For example, ecourse_host, edocument_host and
                // evideo_host all map to the same auxo-gateway address, and eappkey_host,
                // eexam_host_log and elearning2_gateway share another. These are separate entries,
                // so each has to be edited on its own.
                st.push(new LinkedHashMap<>(27));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    // Worked lookup: reading "eqa_host" from this map yields the auxo-qa-gateway
                    // URL. The elearning-configs block maps the same key to the assist-gw URL, so
                    // the result depends on which component's entry is consulted.
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("eappkey_host", "http://elearning-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eassessment_host", "http://auxo-exam-center-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("echannel_host", "http://api.p.app.example");
                    ((Map<String, Object>) peek1De).put("ecoupon_host", "http://coin-certificate-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_play_error", "http://elearning-log.debug.web.internal.example/v1/log/play/error");
                    ((Map<String, Object>) peek1De).put("edocument_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eevaluation_host", "http://auxo-appraise-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host", "http://auxo-exam-service.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host_log", "http://elearning-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host_resource", "http://resource-gateway.dev.web.internal.example");
                    ((Map<String, Object>) peek1De).put("eforcelearn2_host", "http://auxo-forcestudy2-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eforcelearn_host", "http://auxo-forcestudy-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("einteract_host", "http://auxo-share-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("elearning2_base", "http://cloud.e.app.example");
                    ((Map<String, Object>) peek1De).put("elearning2_gateway", "http://elearning-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("elearning2_log", "http://elearning-log.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("elearning2_net", "http://api.e.app.example");
                    ((Map<String, Object>) peek1De).put("emylearn_host", "http://auxo-my-study-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eopencourses_host", "http://auxo-open-course-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_host", "http://auxo-qa-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_host_mystudy", "http://auxo-my-study-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("erecommend_host", "http://auxo-recommand-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("etag_host", "http://elearning-tag-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("evideo_91open", "http://cloud.e.app.example");
                    ((Map<String, Object>) peek1De).put("evideo_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("train2_host", "http://elearning-train-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for activity, in namespace com.nd.social, which many of the following blocks
            // also use.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "activity");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Three settings. interaction_url and mypage_url carry the same values as in the
                // weibo, news and appbox blocks, each with a trailing slash, while activity_url
                // has none.
                st.push(new LinkedHashMap<>(3));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("activity_url", "https://activity01.svc.example/v0.3");
                    ((Map<String, Object>) peek1De).put("interaction_url", "https://interaction.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("mypage_url", "https://mypage.svc.example/v0.1/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for lbs, with one property.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "lbs");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // lbs_url has no trailing slash, and the value is stored exactly as written.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("lbs_url", "https://slbs.svc.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for weibo, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "weibo");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Three settings in alphabetical key order. microblog_url is the only one of them
                // not repeated in another block.
                st.push(new LinkedHashMap<>(3));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("interaction_url", "https://interaction.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("microblog_url", "https://microblog.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("mypage_url", "https://mypage.svc.example/v0.1/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-subscription, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-subscription");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings. my_study_host ends in a slash, while emylearnservice_host in the
                // ele-my-study block stores the same host without one.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("channel_host", "http://auxo-channel-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("my_study_host", "http://auxo-my-study-service.edu.web.svc.example/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for exam-center, in namespace com.nd.elearning like train.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "exam-center");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.elearning");
                }
                st.pop();

                peek1De = st.peek();
                // A single eassessment_host entry, with the same URL stored under that key in the
                // elearning and elearning-configs blocks.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("eassessment_host", "http://auxo-exam-center-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for socialshop, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "socialshop");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Five settings. Uppercase letters sort before lowercase in ASCII, which is why
                // PBL_host_url is inserted before after_sale_host_url, and iteration follows this
                // insertion order. cmtIrt_host_url and me_host_url hold the same URLs that other
                // blocks store as interaction_url and mypage_url.
                st.push(new LinkedHashMap<>(5));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("PBL_host_url", "https://pbl4user.svc.example/v0.9");
                    ((Map<String, Object>) peek1De).put("after_sale_host_url", "https://aftersale.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("cmtIrt_host_url", "https://interaction.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("me_host_url", "https://mypage.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("socialshop_host_url", "https://shop2.app.example/v0.3");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for lottery, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "lottery");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings. backpack_url is identical to the value in the flower and backpack
                // blocks.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("backpack_url", "https://pack2.svc.example/v0.3");
                    ((Map<String, Object>) peek1De).put("lottery_url", "https://lottery.svc.example/v0.2");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for cloudalbum, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "cloudalbum");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings whose keys are uppercase and end in _ENVKEY. RENRENTONG_ENVKEY's
                // value ends in /api, and that suffix is part of the stored string.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("CLOUDALBUM_ENVKEY", "https://im-album.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("RENRENTONG_ENVKEY", "https://fjedu.svc.example/v0.2/api");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for main_component, the one component whose namespace is this class's own
            // package root, com.nd.smartcan.appfactory.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "main_component");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.smartcan.appfactory");
                }
                st.pop();

                peek1De = st.peek();
                // Two host settings. exception_collection_host uses plain HTTP and
                // report_service_host uses HTTPS, and each scheme is kept as written.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("exception_collection_host", "http://rlogger.oth.web.svc.example");
                    ((Map<String, Object>) peek1De).put("report_service_host", "https://qc-report.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for netdisk, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "netdisk");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Four settings, only one of which is a URL. NETDISK_KEY_CS_UPLOAD_PATH keeps the
                // literal text {userId}; nothing in this class fills that placeholder, so it
                // reaches the caller unchanged. The two SERVER_NAME keys hold plain names, not
                // addresses.
                st.push(new LinkedHashMap<>(4));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("NETDISK_ENVKEY", "https://im-cloud-disk.svc.example/v1.0");
                    ((Map<String, Object>) peek1De).put("NETDISK_KEY_CS_DOWNLOAD_SERVER_NAME", "im_disk");
                    ((Map<String, Object>) peek1De).put("NETDISK_KEY_CS_UPLOAD_PATH", "/cloud_disk/{userId}/temp");
                    ((Map<String, Object>) peek1De).put("NETDISK_KEY_CS_UPLOAD_SERVER_NAME", "cloud_disk");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-my-study, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-my-study");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings. emylearn_host equals the value stored under the same key in the
                // elearning and elearning-configs blocks.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("emylearn_host", "http://auxo-my-study-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("emylearnservice_host", "http://auxo-my-study-service.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for uc_component, in namespace com.nd.sdp, which the appraise block shares.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "uc_component");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp");
                }
                st.pop();

                peek1De = st.peek();
                // Nine settings. CSAvatarInstance is a plain name, and the other eight are base
                // URLs that each end with a slash. UCBaseUrl and OXUCBaseUrl carry a v0.93 path
                // while UCNewVersionBaseUrl carries v1.0, and the version is part of each stored
                // value.
                st.push(new LinkedHashMap<>(9));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("CSAvatarInstance", "cscommon");
                    ((Map<String, Object>) peek1De).put("CSSessionUrl", "http://cscommon.web.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("CaptchaBaseUrl", "https://captcha.app.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("ContentBaseUrl", "http://cs.app.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("ContentDownBaseUrl", "http://cdncs.app.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("OXUCBaseUrl", "https://smuc.app.example/v0.93/");
                    ((Map<String, Object>) peek1De).put("UCBaseUrl", "https://aqapi.app.example/v0.93/");
                    ((Map<String, Object>) peek1De).put("UCNewVersionBaseUrl", "https://a.app.example/v1.0/");
                    ((Map<String, Object>) peek1De).put("UCVORGBaseUrl", "https://ucvorg.app.example/v0.1/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for aggregationsearchcomponent. Its properties map holds the single key
            // PORTAL_URL with a versioned HTTPS URL.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "aggregationsearchcomponent");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("PORTAL_URL", "https://search-config.svc.example/v1.0");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for im, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "im");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // 26 settings, capacity 26, inserted in ASCII key order. Most are URLs, but some
                // are plain service names: CS_SERVER_NAME and CHAT_ROOM_CS_SERVER_NAME both hold
                // chatroom, and GROUP_AVATAR_SERVICE and IM_GROUP_FILE_SERVICE also share a value.
                st.push(new LinkedHashMap<>(26));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    // IM_LBS_HOST is a bare host name with no scheme, and its port is kept
                    // separately in IM_LBS_HOST_PORT as the string "22200". A reader that needs a
                    // number has to parse it; for example, Integer.parseInt("22200") gives 22200.
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("AGENT_AVATAR_SERVICE", "product_content_im_agent_avata");
                    ((Map<String, Object>) peek1De).put("AGENT_URL", "https://im-agent.svc.example/v0.2/api");
                    ((Map<String, Object>) peek1De).put("ALARM_CONFIG_API_BASE_URL_API", "https://im-notify.svc.example");
                    ((Map<String, Object>) peek1De).put("APP_MENU_URL", "https://im-tools.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("CHAT_BACKGROUND_URL", "https://imconfig.svc.example/v1.0/api");
                    ((Map<String, Object>) peek1De).put("CHAT_ROOM_CS_SERVER_NAME", "chatroom");
                    ((Map<String, Object>) peek1De).put("CHAT_ROOM_URL", "https://im-chatroom.svc.example");
                    ((Map<String, Object>) peek1De).put("CS_SERVER_NAME", "chatroom");
                    ((Map<String, Object>) peek1De).put("ENTITY_GROUP_URL", "https://imcore.svc.example/v0.2/api");
                    ((Map<String, Object>) peek1De).put("FRIEND_URL", "https://im-friend.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("GROUP_AVATAR_SERVICE", "im_group_file");
                    ((Map<String, Object>) peek1De).put("GROUP_URL", "https://im-group.svc.example/v0.2");
                    ((Map<String, Object>) peek1De).put("HISTORY_MSG_URL", "https://im-message-search.svc.example/v2.0/");
                    ((Map<String, Object>) peek1De).put("IM_CHAT_SERVICE", "im_conversation_file");
                    ((Map<String, Object>) peek1De).put("IM_CONFIG_URL", "https://im-config.svc.example");
                    ((Map<String, Object>) peek1De).put("IM_CONV_FILE_URL", "https://im-conv-file.svc.example/v0.2");
                    ((Map<String, Object>) peek1De).put("IM_GROUP_FILE_SERVICE", "im_group_file");
                    ((Map<String, Object>) peek1De).put("IM_GROUP_FILE_URL", "https://im-group-file.svc.example/v0.2.1");
                    ((Map<String, Object>) peek1De).put("IM_GROUP_LEVEL_H5_URL", "https://im-group-grade.svc.example");
                    ((Map<String, Object>) peek1De).put("IM_GROUP_ROLE_SYSTEM_H5_URL", "https://im-h5-pages.svc.example");
                    ((Map<String, Object>) peek1De).put("IM_LBS_HOST", "lbsim.svc.example");
                    ((Map<String, Object>) peek1De).put("IM_LBS_HOST_PORT", "22200");
                    ((Map<String, Object>) peek1De).put("IM_RECOMMEND_GROUP_URL", "https://auto-group.svc.example/v0.1/api");
                    ((Map<String, Object>) peek1De).put("MEETING_URL", "https://im-conference.svc.example");
                    ((Map<String, Object>) peek1De).put("PSP_URL", "https://imoa.app.example/v1.8");
                    ((Map<String, Object>) peek1De).put("QRCODE_LOGIN_URL", "https://qrcode.app.example/v2.0");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for appraise, in namespace com.nd.sdp.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "appraise");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp");
                }
                st.pop();

                peek1De = st.peek();
                // Four HTTPS hosts. appraise_uc_service_host and appraise_vorg_service_host match
                // UCBaseUrl and UCVORGBaseUrl in uc_component, except that these omit the trailing
                // slash.
                st.push(new LinkedHashMap<>(4));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("appraise_admin_service_host", "https://admin-new.svc.example/v06");
                    ((Map<String, Object>) peek1De).put("appraise_service_host", "https://appraise.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("appraise_uc_service_host", "https://aqapi.app.example/v0.93");
                    ((Map<String, Object>) peek1De).put("appraise_vorg_service_host", "https://ucvorg.app.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for appsetting. The properties map below holds one URL, maflogcollection_url.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "appsetting");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("maflogcollection_url", "https://maflogcollection.svc.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for news, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "news");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Four settings. cs_url and news_url end with a slash, while h5-notice stores a
                // cs_url for the same host without one.
                st.push(new LinkedHashMap<>(4));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("cs_url", "https://cs.app.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("interaction_url", "https://interaction.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("mypage_url", "https://mypage.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("news_url", "https://news.svc.example/v0.2/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for video, in namespace com.nd.hy.android.video.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "video");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.hy.android.video");
                }
                st.pop();

                peek1De = st.peek();
                // Four settings. evideo_91open and evideo_host repeat the elearning block's
                // values, and resouceKey holds the same URL as ecourse_ndvideo-key in
                // elearning-configs.
                st.push(new LinkedHashMap<>(4));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("evideo_91open", "http://cloud.e.app.example");
                    ((Map<String, Object>) peek1De).put("evideo_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("evideo_log", "http://elearning-log.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("resouceKey", "https://ndvideo-key.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for userinfo-view-single-app, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "userinfo-view-single-app");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings. host and my_page_url point at different hosts, and my_page_url
                // differs from the mypage_url value used by the activity, weibo, news and appbox
                // blocks.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("host", "https://userinfo.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("my_page_url", "https://mypage.social.web.svc.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for flower, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "flower");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // send_flower_im_agent is a long digit string stored as text. It exceeds
                // Integer.MAX_VALUE (2147483647), so a reader that parses it needs Long.parseLong
                // rather than Integer.parseInt.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("backpack_url", "https://pack2.svc.example/v0.3");
                    ((Map<String, Object>) peek1De).put("send_flower_im_agent", "281474976720166");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-rank, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-rank");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // One setting, erank_host. Its value is the assist-gw host that elearning-configs
                // also stores under assist_host and several other keys.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("erank_host", "http://assist-gw.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for videoconference, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "videoconference");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Seven settings. The three BOX_ICON keys are download URLs that differ only in
                // their dentryId query parameter, which is stored as part of each string.
                // ConferenceAppMenuHostURL and ConferenceHostURL equal APP_MENU_URL and
                // MEETING_URL in the im block.
                st.push(new LinkedHashMap<>(7));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("BOX_ICON_CONFERENCE_URL", "https://cs.app.example/v0.1/download?dentryId=aaec2e0b-f729-4c48-b41d-71b35e74b94f");
                    ((Map<String, Object>) peek1De).put("BOX_ICON_VIDEO_URL", "https://cs.app.example/v0.1/download?dentryId=5a4f4322-7f1a-40c9-a46f-104db27e8349");
                    ((Map<String, Object>) peek1De).put("BOX_ICON_VOICE_URL", "https://cs.app.example/v0.1/download?dentryId=611c53f0-cf0b-44ba-84a8-86de693e3221");
                    ((Map<String, Object>) peek1De).put("ConferenceAppMenuHostURL", "https://im-tools.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("ConferenceChargeHostURL", "http://im-charge.social.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ConferenceHostURL", "https://im-conference.svc.example");
                    ((Map<String, Object>) peek1De).put("vcc_netdisk_host", "https://imdisk.app.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for appbox, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "appbox");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Three settings. applist_url is the one value unique to this block.
                st.push(new LinkedHashMap<>(3));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("applist_url", "https://applist.svc.example/v0.1");
                    ((Map<String, Object>) peek1De).put("interaction_url", "https://interaction.svc.example/v0.1/");
                    ((Map<String, Object>) peek1De).put("mypage_url", "https://mypage.svc.example/v0.1/");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for e-exam, in namespace com.nd.hy like the elearning block.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "e-exam");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.hy");
                }
                st.pop();

                peek1De = st.peek();
                // Three settings. eexam_host matches the elearning block, but eexam_host_resource
                // names a different host here than the elearning block's entry for that key, so
                // each component reads its own value.
                st.push(new LinkedHashMap<>(3));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("eexam_WrongBookApiHost", "http://wrong-question-api.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host", "http://auxo-exam-service.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host_resource", "http://resource-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for open-courses, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "open-courses");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // A single eopencourses_host entry, the same URL stored under that key in
                // elearning and elearning-configs.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("eopencourses_host", "http://auxo-open-course-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearning-exam-player, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearning-exam-player");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Eight examplayer_ settings. Seven use the same key and value as in
                // elearning-configs. examplayer_ExamApiHost has no exact key match there, because
                // keys are case-sensitive and elearning-configs uses examplayer_examHost. Trailing
                // slashes vary from key to key and are kept as written.
                st.push(new LinkedHashMap<>(8));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("examplayer_ExamApiHost", "http://elearning-exam-api.edu.web.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_answerApiHost", "http://elearning-answer-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_markApiHost", "http://elearning-mark-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_perodicExamApiHost", "http://elearning-periodicexam-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_perodicExamGateawayHost", "http://elearning-periodicexam-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_pkApiHost", "http://elearning-pk-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_pkHost", "http://elearning-pk-gateway.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_resourceGatewayHost", "http://resource-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearn-enroll, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearn-enroll");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings, an API host and a gateway host, both plain HTTP and without a
                // trailing slash.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("eenroll_api", "http://elearning-enroll-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eenroll_gateway", "http://elearning-enroll-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for payment, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "payment");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // payment_env is the string "8", like wallet_env in the wallet block, and
                // wallet_host repeats the wallet block's value. Both are separate strings in
                // separate maps.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("payment_env", "8");
                    ((Map<String, Object>) peek1De).put("wallet_host", "https://zhifu.app.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for qr-code, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "qr-code");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // A single QRCODE_BASE_URL entry. The im block's QRCODE_LOGIN_URL is a different
                // key with a different host.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("QRCODE_BASE_URL", "https://im-qrcode-redirect.svc.example/v1.0");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for homework, in namespace com.nd, the shortest namespace in the list.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "homework");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd");
                }
                st.pop();

                peek1De = st.peek();
                // Five settings. CS_SERVICE_NAME is a plain name and the rest are URLs. API_URL
                // and HTML_URL end with a slash, while CS_URL ends with /static.
                st.push(new LinkedHashMap<>(5));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("API_URL", "https://zy-api.app.example/");
                    ((Map<String, Object>) peek1De).put("CS_SERVICE_NAME", "homework");
                    ((Map<String, Object>) peek1De).put("CS_URL", "http://cs.app.example/v0.1/static");
                    ((Map<String, Object>) peek1De).put("HTML_URL", "http://esp-homework-mobile.edu.web.svc.example/");
                    ((Map<String, Object>) peek1De).put("LC_URL", "http://esp-lifecycle.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearning-course, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearning-course");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Four settings. ecourse_play_error is a full endpoint path rather than a host.
                // Its value matches elearning-configs but not the elearning block, which names
                // another host for that key.
                st.push(new LinkedHashMap<>(4));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("ecourse_biz_data_host", "http://auxo-course.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_note_host", "http://elearning-note-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_play_error", "http://elearning-log.edu.web.svc.example/v1/log/play/error");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearning-act, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearning-act");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two keys with one value: ele_act_host and erecommend_host both hold the
                // auxo-recommand-gateway URL, so changing one does not change the other.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("ele_act_host", "http://auxo-recommand-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("erecommend_host", "http://auxo-recommand-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for backpack, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "backpack");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // A single backpack_url entry, matching the lottery and flower blocks.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("backpack_url", "https://pack2.svc.example/v0.3");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for vote, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "vote");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // Two HTTPS hosts with no path segments.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("vote_default_share_host", "https://page.svc.example");
                    ((Map<String, Object>) peek1De).put("vote_service_host", "https://poll.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearning-coin-certificate, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearning-coin-certificate");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // A single ecoupon_host entry, matching that key in the elearning and
                // elearning-configs blocks.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("ecoupon_host", "http://coin-certificate-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-channel, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-channel");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings. erecommend_host here is a different URL from the erecommend_host
                // stored by elearning, elearning-act and elearning-configs, so lookups of that key
                // give different results per component.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("echannel_host", "http://api.p.app.example");
                    ((Map<String, Object>) peek1De).put("erecommend_host", "http://auxo-recommend-gateway.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for voting, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "voting");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // VOTING_ENV is the string "4", while wallet and payment use "8". voting_host ends
                // with a /# fragment marker that is stored as part of the value.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("VOTING_ENV", "4");
                    ((Map<String, Object>) peek1De).put("voting_host", "http://voting.web.svc.example/mobile/#");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for h5-notice, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "h5-notice");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Five settings. host ends in a #!/ fragment, and uc_url and vorg_url equal
                // appraise_uc_service_host and appraise_vorg_service_host in the appraise block.
                st.push(new LinkedHashMap<>(5));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("cs_url", "https://cs.app.example/v0.1");
                    ((Map<String, Object>) peek1De).put("host", "https://notice2.svc.example/#!/");
                    ((Map<String, Object>) peek1De).put("notice_url", "https://notice.svc.example");
                    ((Map<String, Object>) peek1De).put("uc_url", "https://aqapi.app.example/v0.93");
                    ((Map<String, Object>) peek1De).put("vorg_url", "https://ucvorg.app.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for pblrankinglist, the second block in namespace com.nd.pbl.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "pblrankinglist");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.pbl");
                }
                st.pop();

                peek1De = st.peek();
                // One setting, rank_service_host, an HTTPS host with no path.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("rank_service_host", "https://pbl4rank.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-note, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-note");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Two settings. ele_note_api_host equals ecourse_note_host in elearning-course and
                // elearning-configs, while the gateway host is unique to this block.
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("ele_note_api_host", "http://elearning-note-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ele_note_gate_way_host", "http://elearning-note-gateway.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for collection, in namespace com.nd.social.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "collection");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.social");
                }
                st.pop();

                peek1De = st.peek();
                // A single COLLECTIONS_ENVKEY entry, following the _ENVKEY key style of the
                // cloudalbum and netdisk blocks.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("COLLECTIONS_ENVKEY", "https://im-favorite.svc.example/v0.1");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for elearning-configs, in namespace com.nd.sdp.component, which has the
            // largest properties map in the list.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "elearning-configs");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Capacity 56 matches the 56 distinct keys put below, more than twice the next
                // largest map. Keys are inserted in ASCII order, so WrongBookApiHost, starting
                // with an uppercase letter, comes first and train2_host comes last.
                st.push(new LinkedHashMap<>(56));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    // Many keys here share one value: assist_host, eevaluation_host,
                    // einteract_host, eqa_gateway_host and eqa_host all hold the assist-gw URL.
                    // eqa_host_mystudy and eqa_mystudy_host are distinct keys with the same value,
                    // so a reader using either name gets that URL.
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("WrongBookApiHost", "https://wrong-question-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("admin_host", "http://admin-new.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("assist_host", "http://assist-gw.svc.example");
                    ((Map<String, Object>) peek1De).put("business_course_exam_host", "http://auxo-exam-service.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("business_course_exam_new_host", "http://elearning-exam-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("business_course_gateway_host", "https://business-course-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("business_course_progress_host", "https://elearning-learning-progress-api.svc.example");
                    ((Map<String, Object>) peek1De).put("business_course_service_host", "https://business-course-service.svc.example");
                    ((Map<String, Object>) peek1De).put("e_rn_tag_host", "http://auxo-tag.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eappkey_host", "http://elearning-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eassessment_host", "http://auxo-exam-center-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecoupon_host", "http://coin-certificate-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_ndvideo-key", "https://ndvideo-key.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_note_host", "http://elearning-note-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("ecourse_play_error", "http://elearning-log.edu.web.svc.example/v1/log/play/error");
                    ((Map<String, Object>) peek1De).put("edocument_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eevaluation_host", "http://assist-gw.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host", "http://auxo-exam-service.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host_log", "http://elearning-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eexam_host_resource", "http://resource-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eforcelearn2_host", "http://auxo-forcestudy2-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eforcelearn_host", "http://auxo-forcestudy-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("einteract_host", "http://assist-gw.svc.example");
                    ((Map<String, Object>) peek1De).put("elearning2_base", "http://cloud.e.app.example");
                    ((Map<String, Object>) peek1De).put("elearning2_gateway", "http://elearning-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("elearning2_log", "http://elearning-log.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("elearning2_net", "http://api.e.app.example");
                    ((Map<String, Object>) peek1De).put("emylearn_host", "http://auxo-my-study-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eopencourses_2gateway_host", "http://opencourse2-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("eopencourses_host", "http://auxo-open-course-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_gateway_host", "http://assist-gw.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_host", "http://assist-gw.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_host_mystudy", "http://auxo-my-study-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_mystudy_host", "http://auxo-my-study-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("eqa_web_host", "http://assist.svc.example");
                    ((Map<String, Object>) peek1De).put("erec_course_host", "http://auxo-recommend.svc.example");
                    ((Map<String, Object>) peek1De).put("erecommend_host", "http://auxo-recommand-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("etag_host", "http://elearning-tag-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("evideo_91open", "http://cloud.e.app.example");
                    ((Map<String, Object>) peek1De).put("evideo_host", "http://auxo-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_answerApiHost", "http://elearning-answer-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_examHost", "http://elearning-exam-api.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_markApiHost", "http://elearning-mark-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_onlineExamGatewayHost", "http://elearning-onlineexam-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_onlineExamHost", "http://elearning-onlineexam-api.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_perodicExamApiHost", "http://elearning-periodicexam-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_perodicExamGateawayHost", "http://elearning-periodicexam-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_pkApiHost", "http://elearning-pk-api.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_pkHost", "http://elearning-pk-gateway.svc.example/");
                    ((Map<String, Object>) peek1De).put("examplayer_resourceGatewayHost", "http://resource-gateway.edu.web.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_wqApiHost", "https://wrong-question-api.svc.example");
                    ((Map<String, Object>) peek1De).put("examplayer_wqGatewayHost", "https://wrong-question-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("exercise_api_host", "https://elearning-course-exercise-api.svc.example");
                    ((Map<String, Object>) peek1De).put("exercise_gateway_host", "https://elearning-course-exercise-gateway.svc.example");
                    ((Map<String, Object>) peek1De).put("train2_host", "http://elearning-train-gateway.edu.web.svc.example");
                }
                // Closes the 56-entry properties map, leaving the entry map for elearning-configs
                // on top.
                st.pop();
            }
            st.pop();
        }

        {
            // Block for ele-specialty-course, in namespace com.nd.sdp.component.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "ele-specialty-course");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // A single especialtycourse_host entry, a host that no other block uses.
                st.push(new LinkedHashMap<>(1));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("especialtycourse_host", "http://auxo-specialty-course-gateway.edu.web.svc.example");
                }
                st.pop();
            }
            st.pop();
        }

        {
            // Block for parent-report, the last of the 51 blocks.
            temp = (ArrayList<Object>) st.peek();
            st.push(new LinkedHashMap<>(2));
            temp.add(st.peek());
            {
                peek1De = st.peek();
                st.push(new LinkedHashMap<>(2));
                ((Map<String, Object>) peek1De).put("component", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("name", "parent-report");
                    ((Map<String, Object>) peek1De).put("namespace", "com.nd.sdp.component");
                }
                st.pop();

                peek1De = st.peek();
                // Four settings whose path segments are part of each value.
                // performance_service_host and report_today_service_host share a host and differ
                // only in the version segment, v0.7 versus v0.8. appraise_admin_service_host uses
                // a different host and scheme from the appraise block's entry under the same key.
                st.push(new LinkedHashMap<>(4));
                ((Map<String, Object>) peek1De).put("properties", st.peek());
                {
                    peek1De = st.peek();
                    ((Map<String, Object>) peek1De).put("appraise_admin_service_host", "http://admin-new.edu.web.svc.example/v06");
                    ((Map<String, Object>) peek1De).put("homework_service_host", "http://esp-homework.edu.web.svc.example/v1");
                    ((Map<String, Object>) peek1De).put("performance_service_host", "http://nd-icr-statistic-service.edu.web.svc.example/v0.7");
                    ((Map<String, Object>) peek1De).put("report_today_service_host", "http://nd-icr-statistic-service.edu.web.svc.example/v0.8");
                }
                st.pop();
            }
            // After this pop the stack holds only list1 again, as it did before the first block.
            st.pop();
        }
        // Returns the list itself, holding 51 entry maps in block order, and the stack is
        // discarded. Every call builds new maps, so a caller may change the result without
        // affecting later calls.
        return list1;
    }
}
