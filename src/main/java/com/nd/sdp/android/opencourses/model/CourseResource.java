/*
 * Jackson-bound model of one course entry: each field is filled from the JSON key in its
 * @JsonProperty, and nested objects map to the static inner classes Commodity (with Income and
 * Price), LifeCycle, TagsItem and Extra. Instances are read-only to callers: values arrive only
 * through deserialization, and getters return them unchanged, with no parsing of times or
 * statuses.
 */
package com.nd.sdp.android.opencourses.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 * Jackson uses the public no-argument constructor and then writes the annotated private fields
 * directly, so no setters are needed.
 */
public class CourseResource {
    @JsonProperty("commodity")
    private Commodity commodity;

    @JsonProperty("cover_url")
    private String coverUrl;

    @JsonProperty("create_time")
    private String createTime;

    /**
     * Primitive fields default to 0 or false when the key is absent, so a missing online_status
     * reads the same as an explicit 0.
     */
    @JsonProperty("online_status")
    private int onlineStatus;

    /**
     * Times are kept as the raw strings from the JSON; any parsing or comparison happens in
     * callers.
     */
    @JsonProperty("end_time")
    private String endTime;

    @JsonProperty("description")
    private String description;

    @JsonProperty("external_id")
    private String externalId;

    @JsonProperty("type")
    private String type;

    @JsonProperty("create_user")
    private int createUser;

    @JsonProperty("title")
    private String title;

    @JsonProperty("enabled")
    private boolean enabled;

    /**
     * The annotation binds this field to is_top.
     */
    @JsonProperty("is_top")
    private boolean isTop;

    /**
     * If tags is missing from the JSON, this stays null rather than an empty list, so callers must
     * check before iterating.
     */
    @JsonProperty("tags")
    private List<TagsItem> tags;

    @JsonProperty("extra")
    private Extra extra;

    @JsonProperty("cover")
    private String cover;

    @JsonProperty("start_time")
    private String startTime;

    /**
     * A response without user_count gives getUserCount() a value of 0, which cannot be told apart
     * from a course with no users.
     */
    @JsonProperty("user_count")
    private int userCount;

    @JsonProperty("project_id")
    private int projectId;

    @JsonProperty("life_cycle")
    private LifeCycle lifeCycle;

    @JsonProperty("time_status")
    private int timeStatus;

    @JsonProperty("unit_id")
    private String unitId;

    public CourseResource() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public LifeCycle getLifeCycle() {
        return lifeCycle;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTop() {
        return isTop;
    }

    public List<TagsItem> getTags() {
        return tags;
    }

    public String getCover() {
        return cover;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getProjectId() {
        return projectId;
    }

    public Extra getExtra() {
        return extra;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public String getUnitId() {
        return unitId;
    }

    public static class Commodity {
        @JsonProperty("income")
        private Income income;

        @JsonProperty("is_free")
        private boolean isFree;

        @JsonProperty("price")
        private Price price;

        public Commodity() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public Income getIncome() {
            return income;
        }

        public Price getPrice() {
            return price;
        }

        public boolean isFree() {
            return isFree;
        }

        /**
         * Income declares no properties, so no value from the income object is kept; its keys are
         * accepted only if the mapper is set to ignore unknown properties.
         */
        public static class Income{

            public Income() {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        }

        /**
         * Prices are kept as strings per channel key; a channel absent from the JSON leaves its
         * getter returning null.
         */
        public static class Price {

            @JsonProperty("CHANNEL_CASH")
            private String channelCash;

            @JsonProperty("CHANNEL_EMONEY")
            private String channelEmoney;

            @JsonProperty("CHANNEL_GOLD")
            private String channelGold;

            public Price() {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            public String getChannelCash() {
                return channelCash;
            }

            public String getChannelEmoney() {
                return channelEmoney;
            }

            public String getChannelGold() {
                return channelGold;
            }
        }
    }

    /**
     * source and audit_status are filled by Jackson through the field annotations, but the class
     * exposes no getter for them.
     */
    public static class LifeCycle{

        @JsonProperty("source")
        private String source;

        @JsonProperty("audit_status")
        private int auditStatus;

        public LifeCycle() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    /**
     * Each element of the tags array maps to one TagsItem holding the tag's id and title as
     * strings.
     */
    public static class TagsItem {

        @JsonProperty("id")
        private String id;

        @JsonProperty("title")
        private String title;

        public TagsItem() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Extra has no mapped properties, so the extra object is kept only as an empty instance whose
     * contents are dropped.
     */
    public static class Extra{

        public Extra() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
