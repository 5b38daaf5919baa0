/*
 * SAX handler that rebuilds the province, city and district tree from flat start-element events.
 * The province and city fields remember the latest opened element of each kind, so each city is
 * attached to the most recently started province and each district to the most recently started
 * city. The built list is read through getDataList after parsing.
 */
package com.zalnetec.wheelwidget.addresswheel;

import com.zalnetec.wheelwidget.addresswheel.model.CityModel;
import com.zalnetec.wheelwidget.addresswheel.model.DistrictModel;
import com.zalnetec.wheelwidget.addresswheel.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the province_data.xml asset: province elements holding city elements holding
 * district elements, each with a name attribute; cities and districts also carry an id attribute,
 * their region id.
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Elements are matched by qName; any other element is ignored, and end tags are not
        // handled, so the current province and city stay set until the next one starts.
        if ("province".equals(qName)) {
            province = new ProvinceModel();
            province.setName(attributes.getValue("name"));
            // Each list starts out empty, so a province with no cities, or a city with no
            // districts, still gives an empty list rather than null.
            province.setCityList(new ArrayList<CityModel>());
            provinceList.add(province);
        } else if ("city".equals(qName)) {
            city = new CityModel();
            city.setName(attributes.getValue("name"));
            city.setId(attributes.getValue("id"));
            city.setDistrictList(new ArrayList<DistrictModel>());
            province.getCityList().add(city);
        } else if ("district".equals(qName)) {
            DistrictModel district = new DistrictModel();
            district.setName(attributes.getValue("name"));
            district.setId(attributes.getValue("id"));
            city.getDistrictList().add(district);
        }
    }
}
